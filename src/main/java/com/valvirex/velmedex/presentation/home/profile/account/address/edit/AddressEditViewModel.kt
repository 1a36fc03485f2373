/*
 * Runs the edit screen for one shipping address, fixed by addressId, exposing the prefilled form,
 * a loading flag and a save-enabled flag as LiveData. Update and delete follow the same path: read
 * the customer id from AccountUseCase, then collect the matching use case's flow. onStart sets
 * loading and emits Kind.End on resultEvents. A thrown exception clears loading and emits
 * Kind.Start. Success sends Close on navigationEvents, while Failure clears both flags and posts
 * an error whose retry reruns the same request.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import app.profile.address.AddressMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import app.digest.Kind
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.ui.common.SingleLiveEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.edit.DeleteShippingAddressUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.edit.UpdateShippingAddressUseCase

class AddressEditViewModel(
    private val addressId: String,
    private val originalAddress: FormAddress?,
    private val updateAddressUseCase: UpdateShippingAddressUseCase,
    private val deleteShippingAddressUseCase: DeleteShippingAddressUseCase,
    private val formAddressMapper: AddressMapper = AddressMapper(),
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val accountUseCase: AccountUseCase
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * Emits originalAddress once when the LiveData is first observed; when it is null nothing is
     * emitted and observers get no value.
     */
    val formAddress: LiveData<FormAddress> = liveData { originalAddress?.let { emit(it) } }
    private val _isSaveEnabled = MutableLiveData<Boolean>()
    val isSaveEnabled: LiveData<Boolean> = _isSaveEnabled

    /**
     * Close is the only event, sent after a successful update or delete.
     */
    sealed class NavigationEvent {
        object Close : NavigationEvent()
    }

    /**
     * Inverts the flag: true disables save and false enables it.
     */
    fun setPosted(isPosted: Boolean) {
        _isSaveEnabled.value = !isPosted
    }

    fun deleteAddress() {
        viewModelScope.launch {
            val accountId = accountUseCase.getAuthCustomerIdOrEmpty()
            deleteShippingAddressUseCase.deleteShippingAddress(addressId, accountId)
                .onStart {
                    _isSaveEnabled.value = true
                    _isLoading.value = true
                    // Emitted before the request runs, so resultEvents shows Kind.End at start and
                    // switches to Kind.Start only if the flow throws.
                    resultChannel.value = Kind.End
                }
                .catch {
                    _isLoading.value = false
                    resultChannel.value = Kind.Start
                }
                .collect {
                    when (it) {
                        is Success -> {
                            navigationChannel.value = NavigationEvent.Close
                        }
                        is Failure -> {
                            _isSaveEnabled.value = false
                            _isLoading.value = false
                            // The retry calls deleteAddress again, which rereads the customer id
                            // and restarts the whole flow.
                            showDeleteError(it.reason)
                        }
                    }
                }
        }
    }

    private fun showDeleteError(reason: AuthError) {
        showError(reason) { deleteAddress() }
    }

    private fun showUpdateError(reason: AuthError, formAddress: FormAddress) {
        showError(reason) { updateAddress(formAddress) }
    }

    /**
     * Passes the error and retryAction unchanged to postError of the delegated
     * ErrorTriggerViewModel.
     */
    fun showError(error: AuthError, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    fun updateAddress(formAddress: FormAddress) {
        viewModelScope.launch {

            val accountId = accountUseCase.getAuthCustomerIdOrEmpty()

            // Combines the edited form with the constructor's addressId, so the update targets the
            // address this ViewModel was created for.
            val address = formAddressMapper.toShippingAddress(addressId, formAddress)

            updateAddressUseCase.updateShippingAddress(
                customerId = accountId,
                shippingAddress = address
            )
                .onStart {
                    _isSaveEnabled.value = true
                    _isLoading.value = true
                    resultChannel.value = Kind.End
                }
                .catch {
                    _isLoading.value = false
                    resultChannel.value = Kind.Start
                }
                .collect {
                    when (it) {
                        is Success -> {
                            navigationChannel.value = NavigationEvent.Close
                        }
                        is Failure -> {
                            _isSaveEnabled.value = false
                            _isLoading.value = false
                            // Passing the same formAddress makes a retry resend exactly the values
                            // that failed.
                            showUpdateError(it.reason, formAddress)
                        }
                    }
                }
        }
    }

    /**
     * Kept private and exposed read-only through the navigationEvents getter.
     */
    private val navigationChannel = SingleLiveEvent<NavigationEvent>()
    val navigationEvents: LiveData<NavigationEvent> get() = navigationChannel

    /**
     * Exposed read-only as resultEvents; set to Kind.End when a request starts and Kind.Start when
     * its flow throws.
     */
    private val resultChannel = SingleLiveEvent<Kind>()
    val resultEvents: LiveData<Kind> get() = resultChannel
}
