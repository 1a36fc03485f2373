/*
 * Drives the edit and delete actions for a shipping address during accelerated checkout, where
 * each change is sent both to the customer's saved profile addresses and to the checkout's
 * shipping info. updateAddress and deleteAddress each start two independent coroutines, one for
 * the profile request and one for the shipping-info request. Both flows show the shared loader
 * when they start. Two completion flags decide which finishing flow hides it again. Only the
 * shipping-info result reaches the view, as an edited Checkout or an error event; the profile
 * flows are collected without looking at their values.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.extensions.getCheckoutAddressById
import com.valvirex.velmedex.domain.extensions.getSortedAddressesBySelection
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.edit.DeleteShippingAddressUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.edit.UpdateShippingAddressUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EditAddressViewModel(
    private val formAddressMapper: FormAddressMapper,
    private val updateAddressUseCase: UpdateShippingAddressUseCase,
    private val deleteShippingAddressUseCase: DeleteShippingAddressUseCase,
    private val shippingInfoUseCase: ShippingInfoUseCase,
    private val accountUseCase: AccountUseCase,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Set to true when either request starts, and set to false only by whichever of the paired
     * requests completes second.
     */
    private val _onDisplayLoader = MutableLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> = _onDisplayLoader

    private val _isSingleAddress = SingleLiveData<Boolean>()
    val isSingleAddress: LiveData<Boolean>
        get() = _isSingleAddress

    /**
     * Receives the Checkout returned by a successful shipping-info request, after both edits and
     * deletions.
     */
    private val _onAddressEdited = SingleLiveData<Checkout>()
    val onAddressEdited: LiveData<Checkout>
        get() = _onAddressEdited

    private var _onError = SingleLiveData<Unit>()

    val onError: LiveData<Unit>
        get() = _onError


    /**
     * initWithCheckout must run before deleteAddress reads this, or accessing the lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var checkout: Checkout

    /**
     * These two flags pair the profile request with the shipping-info request. Each flow sets its
     * own flag on completion and checks the other's, so the loader is hidden only after both have
     * finished.
     */
    private var hasUpdateInProfileCompleted = false
    private var hasUpdateShippingInfoCompleted = false

    fun initWithCheckout(checkout: Checkout) {
        this.checkout = checkout
        // A null address list compares null == 1 and yields false, as do lists of any size other
        // than one.
        _isSingleAddress.value = checkout.shippingAddresses?.size == 1
    }

    /** Edits the address both in Profile service and in Checkout*/
    fun updateAddress(address: FormAddress, addressId: String?) {
        viewModelScope.launch {
            // Each helper launches its own coroutine in viewModelScope and returns at once, so the
            // two requests run independently and neither waits for the other.
            async {
                updateInProfile(address, addressId)
            }
            async {
                updateShippingInfo(getCheckoutAddress(address, addressId))
            }
        }
    }

    private fun updateInProfile(formAddress: FormAddress, addressId: String?) {
        viewModelScope.launch {
            // Without an address id there is nothing to edit in Profile
            when (addressId.isNullOrEmpty()) {
                true -> {
                    hasUpdateInProfileCompleted = true
                }
                false -> {
                    val userId = accountUseCase.getCustomerIdOrUnknownShopperId()
                    val domainAddress =
                        formAddressMapper.mapFormAddressToAddressDomain(addressId, formAddress)
                    updateAddressUseCase.updateShippingAddress(userId, domainAddress).onStart {
                        _onDisplayLoader.value = true
                    }.onCompletion {
                        hasUpdateInProfileCompleted = true
                        // If shipping info already finished, this completion is the later one: it
                        // hides the loader and clears the other flag for the next operation.
                        if (hasUpdateShippingInfoCompleted) {
                            _onDisplayLoader.value = false
                            hasUpdateShippingInfoCompleted = false
                        }
                    }.collect()
                }
            }
        }
    }

    /**
     * The form's state field becomes shippingCode and dayPhone becomes phone. The result is always
     * marked selected, so the edited address is the one sent as chosen.
     */
    private fun getCheckoutAddress(formAddress: FormAddress, addressId: String?): CheckoutAddress {
        return CheckoutAddress(
            id = addressId,
            firstName = formAddress.firstName,
            lastName = formAddress.lastName,
            address1 = formAddress.addressLine1,
            address2 = formAddress.addressLine2,
            city = formAddress.city,
            state = formAddress.state,
            zip = formAddress.zipCode,
            selected = true,
            phone = formAddress.dayPhone,
            default = formAddress.isDefaultAddress
        )
    }

    private fun updateShippingInfo(checkoutAddress: CheckoutAddress) {
        viewModelScope.launch {
            // Only the address argument is supplied; the other three parameters are passed as
            // null.
            shippingInfoUseCase.sendShippingInfo(
                null, null, checkoutAddress, null
            ).onStart {
                _onDisplayLoader.value = true
            }.onCompletion {
                hasUpdateShippingInfoCompleted = true
                if (hasUpdateInProfileCompleted) {
                    _onDisplayLoader.value = false
                    hasUpdateInProfileCompleted = false
                }
            }.collect { result ->
                when (result) {
                    is Success -> _onAddressEdited.value = result.value
                    is Failure -> _onError.value = Unit
                }
            }
        }
    }

    fun deleteAddress(addressId: String?) {
        viewModelScope.launch {
            async {
                deleteAddressInProfile(addressId)
            }
            async {
                // At least one address in this list must be selected, otherwise first throws
                // NoSuchElementException.
                val checkoutAddresses = checkout.shippingAddresses.getSortedAddressesBySelection()
                val addressFromId = checkoutAddresses.getCheckoutAddressById(addressId)

                // Example: for sorted addresses [A selected, B], deleting A sends B as the
                // shipping address, while deleting B sends A unchanged.
                checkoutAddresses.first { it.selected }.let {
                    // When the selected address is the one being deleted, the next one is sent instead
                    val selectedAddress =
                        if (addressFromId == it)
                            checkoutAddresses[checkoutAddresses.indexOf(it).plus(1)] else it
                    updateShippingInfo(selectedAddress)
                }
            }
        }
    }

    private fun deleteAddressInProfile(addressId: String?) {
        viewModelScope.launch {

            when (addressId.isNullOrEmpty()) {
                true -> {
                    // With no id, the profile flow never starts and its completion flag is set at
                    // once.
                    hasUpdateInProfileCompleted = true
                    return@launch
                }
                false -> {
                    val userId = accountUseCase.getCustomerIdOrUnknownShopperId()

                    deleteShippingAddressUseCase.deleteShippingAddress(
                        addressId, userId
                    ).onStart {
                        _onDisplayLoader.value = true
                    }.onCompletion {
                        // Deletion reuses the profile flag, so it pairs with the shipping-info
                        // update started in deleteAddress exactly like an edit does.
                        hasUpdateInProfileCompleted = true
                        if (hasUpdateShippingInfoCompleted) {
                            _onDisplayLoader.value = false
                            hasUpdateShippingInfoCompleted = false
                        }
                    }.collect()
                }
            }
        }
    }
}
