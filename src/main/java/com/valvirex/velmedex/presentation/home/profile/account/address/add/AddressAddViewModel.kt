/*
 * Submits a filled address form as a new shipping address and turns the result into UI state.
 * handleFormModel launches a coroutine that reads the customer id, maps the form with an empty
 * string as the first argument, and collects the flow from AddAddressUseCase. onStart and catch
 * drive the loading, button and error LiveData. A Success emits a GoBack event, and a Failure is
 * posted through the delegated ErrorTriggerViewModel with a closure that re-runs the same
 * submission.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.add

import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.add.AddAddressUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import app.digest.Kind
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import app.profile.address.AddressMapper
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Success

class AddressAddViewModel(
    private val addAddressUseCase: AddAddressUseCase,
    private val formAddressMapper: AddressMapper = AddressMapper(),
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val accountUseCase: AccountUseCase
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private val isLoadingData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = isLoadingData
    private val isButtonEnabledData = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> get() = isButtonEnabledData
    private val _uiEvents = SingleLiveEvent<UiEvent>()
    val uiEvents: LiveData<UiEvent> get() = _uiEvents
    private val _error = SingleLiveEvent<Kind>()
    val error: LiveData<Kind> get() = _error
    fun handleFormModel(formAddress: FormAddress) {
        viewModelScope.launch {
            val customerId = accountUseCase.getAuthCustomerIdOrEmpty()
            addAddressUseCase.addShippingAddress(
                customerId,
                formAddressMapper.toShippingAddress("", formAddress)
            )
                .onStart {
                    // Runs before the use case starts emitting: the button is locked for the
                    // request and _error is set to Kind.End.
                    isButtonEnabledData.value = false
                    isLoadingData.value = true
                    _error.value = Kind.End
                }.catch {
                    // Reached only for exceptions thrown upstream. It re-enables the button, stops
                    // the loader and sets Kind.Start, while Failure values arrive in collect
                    // instead.
                    isLoadingData.value = false
                    isButtonEnabledData.value = true
                    _error.value = Kind.Start
                }
                .collect { response ->
                    if (response is Success) {
                        _uiEvents.value = UiEvent.GoBack
                    } else if (response is Failure) {
                        // Disabled while the failure waits for a retry; a retry's onStart keeps
                        // it disabled while loading.
                        isButtonEnabledData.value = false
                        // The closure captures this formAddress, so a retry resubmits the same
                        // data through a fresh handleFormModel call, which reads the customer id
                        // again.
                        submitWithRetry(response.reason, formAddress)
                    }
                }
        }
    }

    fun setButtonEnabledAfterPost(isPosted: Boolean) {
        // Inverted: true (already posted) disables the button, and false enables it.
        isButtonEnabledData.value = isPosted.not()
    }

    sealed class UiEvent {
        data object GoBack : UiEvent()
    }
    private fun submitWithRetry(reason: AuthError, formAddress: FormAddress) {
        // Wrapped in a lambda so the resubmission is deferred until the posted retry action is
        // invoked.
        retryOnError(reason) {
            handleFormModel(formAddress)
        }
    }

    /**
     * The error and retry closure are posted, and onDataError exposes them to the UI.
     */
    fun retryOnError(error: AuthError, retryAction: () -> Unit) {
        postError(
            error,
            retryAction
        )
    }
}
