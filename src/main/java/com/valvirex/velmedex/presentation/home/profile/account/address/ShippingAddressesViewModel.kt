/*
 * Backs the saved shipping addresses screen by loading the signed-in customer's addresses as a
 * flow of Success or Failure results, formatting them into display rows and exposing rows,
 * loading, empty-state and navigation through LiveData. Nothing loads on construction, so
 * getShippingAddresses must be called to fill the list. An edit tap fetches one address by id,
 * maps it to a form model and emits an edit-page event, while an add tap emits the add-page event
 * directly. Failures go to the delegated error trigger with a retry lambda that repeats the same
 * request.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.profile.account.address.GetShippingAddressesUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import app.profile.address.AddressMapper
import app.digest.Kind
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Success

/**
 * addAddressItemLabel becomes the text of the trailing add row appended after the address rows.
 */
class ShippingAddressesViewModel(
    private val getAddressBookUseCase: GetShippingAddressesUseCase,
    private val accountUseCase: AccountUseCase,
    private val formAddressMapper: AddressMapper = AddressMapper(),
    private val addAddressItemLabel: String,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    sealed class NavigationEvent {
        data object OpenAddAddressPage : NavigationEvent()

        data class OpenEditAddressPage(
            val addressId: String,
            val address: FormAddress
        ) : NavigationEvent()
    }

    /**
     * Written only when at least one address arrives, so an empty result or a 404 leaves any
     * earlier list in place and only flips the empty-state flag.
     */
    private val addressesData = MutableLiveData<List<AddressUiModel>>()
    private val emptyStateData = MutableLiveData<Boolean>()
    private val loadingData = MutableLiveData<Boolean>()
    private val navigationData = SingleLiveEvent<NavigationEvent>()
    private val progressKindData = SingleLiveEvent<Kind>()

    val addresses: LiveData<List<AddressUiModel>> get() = addressesData
    val isLoading: LiveData<Boolean> get() = loadingData
    val showEmptyState: LiveData<Boolean> get() = emptyStateData
    val navigation: LiveData<NavigationEvent> get() = navigationData
    val progressKind: LiveData<Kind> get() = progressKindData

    /**
     * An empty response sets the empty state and appends no add row.
     */
    private fun showAddresses(response: List<ShippingAddress>) {

        if (response.isNotEmpty()) {
            val gsonAddresses = response.map {
                // Example: first name " Ann " and blank last name give "Ann " before the outer
                // trim, then "Ann".
                val fullName = "${it.firstName.trim()} ${it.lastName.trim()}".trim()
                // A null or blank second line is dropped, so "12 Oak St" with "Apt 4" gives "12
                // Oak St, Apt 4" and with null gives "12 Oak St".
                val address = "${it.addressLine1.trim()}${
                    if (it.addressLine2.isNullOrBlank()) "" else ", ${it.addressLine2}"
                }".trim()
                // Not trimmed as a whole, so an empty city still yields a leading ", " as in ", TX
                // 78701".
                val region = "${it.city.trim()}, ${it.state.trim()} ${it.zipCode.trim()}"
                AddressUiModel.AddressItemUIModel(it.id, fullName, address, region)
            }.toMutableList<AddressUiModel>()
            gsonAddresses.add(AddressUiModel.AddAddressItemUIModel(addAddressItemLabel))
            emptyStateData.value = false
            addressesData.value = gsonAddresses
        } else {
            emptyStateData.value = true
        }
    }

    /**
     * Each call launches a new coroutine, so a retry or a repeated call runs alongside any request
     * still in flight; an absent customer id is passed as the OrEmpty value.
     */
    fun getShippingAddresses() {
        viewModelScope.launch {
            getAddressBookUseCase
                .getShippingAddresses(accountUseCase.getAuthCustomerIdOrEmpty())
                .onStart {
                    loadingData.value = true
                    progressKindData.value = Kind.End
                }
                .onCompletion { loadingData.value = false }
                .catch {
                    loadingData.value = false
                    progressKindData.value = Kind.Start
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            showAddresses(result.value)
                        }
                        is Failure -> {
                            // With the flag off, every failure, including a 404, shows an error
                            // whose retry reloads the list.
                            if (!profileFeatureFlagsHelper.isHeadlessShippingAddressEnabled())
                                showError(result.reason) { getShippingAddresses() }
                            else {
                                // With the headless service a 404 means there are no saved addresses
                                if (result.reason.errorCode == 404)
                                    emptyStateData.value = true else
                                    showError(result.reason) { getShippingAddresses() }
                            }
                        }
                    }
                }
        }
    }

    fun onAddAddressClick() {
        navigationData.value = NavigationEvent.OpenAddAddressPage
    }

    /**
     * Loading is cleared both on completion and in catch, and a thrown exception shows no error.
     */
    fun handleEditClick(addressId: String) {
        viewModelScope.launch {
            getAddressBookUseCase
                .getAddressById(addressId)
                .onStart { loadingData.value = true }
                .onCompletion { loadingData.value = false }
                .catch { loadingData.value = false }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            val address = formAddressMapper.toFormAddress(result.value)
                            // The event carries the id from the fetched address, not the id that
                            // was requested.
                            navigationData.value = NavigationEvent.OpenEditAddressPage(result.value.id, address)
                        }
                        is Failure -> {
                            showError(result.reason) { handleEditClick(addressId) }
                        }
                    }
                }
        }
    }

    /**
     * Forwards to postError from the delegated ErrorTriggerViewModelImpl, passing the retry action
     * unchanged.
     */
    fun showError(error: AuthError, retryAction: () -> Unit) {
        postError(error, retryAction)
    }
}
