/*
 * Holds the checkout for a guest's accelerated checkout screen and sends an address, an address
 * with the chosen shipping method, or a pickup person through ShippingInfoUseCase. The host calls
 * initViewModel first to seed the checkout and bag context. Each send method collects a flow from
 * the use case and wraps it in load-time start/end events and a loader flag. On success the
 * returned Checkout replaces the stored one, an event says which info was added and an auto-apply
 * request follows; on failure only the error event fires.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.extensions.getSelectedShippingMethodId
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult
import com.valvirex.velmedex.presentation.home.buy.common.mapper.FormAddressCheckoutAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AcceleratedCheckoutGuestViewModel(
    private val shippingInfoUseCase: ShippingInfoUseCase,
    private val formAddressCheckoutAddressMapper: FormAddressCheckoutAddressMapper
) : ViewModel() {

    private val _checkout = MutableLiveData<Checkout>()
    val checkout: LiveData<Checkout> = _checkout

    private val _onGoToFullCheckout = SingleLiveData<CheckoutInformationResult>()
    val onGoToFullCheckout: LiveData<CheckoutInformationResult> = _onGoToFullCheckout

    /**
     * True while a send flow is running. It is cleared in onCompletion, which also runs when the
     * flow fails or the scope is cancelled, so the loader never stays shown.
     */
    private val _onDisplayLoader = MutableLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> = _onDisplayLoader

    private val _onShippingAddressAdded = SingleLiveData<Unit>()
    val onShippingAddressAdded: LiveData<Unit> = _onShippingAddressAdded

    private val _onPickupInfoAdded = SingleLiveData<Unit>()
    val onPickupInfoAdded: LiveData<Unit> = _onPickupInfoAdded

    private val _onExecuteAutoApplyProcess = SingleLiveData<Unit>()
    val onExecuteAutoApplyProcess: LiveData<Unit> = _onExecuteAutoApplyProcess

    private val _onLoadTimeInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeInteraction: LiveData<OnLoadTime> = _onLoadTimeInteraction

    private val _onError = SingleLiveData<Unit>()
    val onError: LiveData<Unit> = _onError

    /**
     * Stays Undefined until initViewModel is called. Readable from outside but only set here.
     */
    var bagType: BagType = BagType.Undefined
        private set
    private var isThereBackorderCartItem: Boolean = false
    private var bagSellerType: BagSellerType? = null

    private var isAuthenticated = false

    /**
     * Must run before any send method. sendShippingInfoUPS reads the stored checkout to find the
     * selected shipping method.
     */
    fun initViewModel(
        checkout: Checkout,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType
    ) {
        this.bagType = bagType
        this.isThereBackorderCartItem = isThereBackorderCartItem
        this.bagSellerType = bagSellerType
        // LiveData.value must be set on the main thread. The later updates inside viewModelScope
        // run on its main dispatcher, which meets that rule.
        this._checkout.value = checkout
    }

    private fun displayLoader(show: Boolean) {
        _onDisplayLoader.value = show
    }

    fun sendShippingAddress(formAddress: FormAddress, shouldSendPerson: Boolean) {
        viewModelScope.launch {
            val checkoutAddress: CheckoutAddress = formAddressCheckoutAddressMapper.toCheckoutAddress(formAddress, true)
            // When shouldSendPerson is false, no person is sent and only the address goes to the
            // use case.
            val shippingPerson: Person? = if (shouldSendPerson) {
                getPerson(formAddress.firstName, formAddress.lastName, formAddress.dayPhone)
            } else null

            // The shipping method argument is null here, unlike sendShippingInfoUPS, so only
            // address and person data are sent.
            shippingInfoUseCase.sendShippingInfo(null, null, checkoutAddress, shippingPerson)
                .onStart {
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
                    displayLoader(true)
                }
                .onCompletion {
                    displayLoader(false)
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            // The checkout is replaced before the added event fires, so an
                            // observer that reacts to the event and reads checkout sees the new
                            // value.
                            updateCheckoutInfo(result.value)
                            _onShippingAddressAdded.value = Unit
                            requestAutoApplyProcess()
                        }
                        is Failure -> _onError.value = Unit
                    }
                    // Emitted for every result, success or failure. If the flow completes without
                    // emitting, only the loader is cleared and no End event follows the Start.
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
                }
        }
    }

    fun sendShippingInfoUPS(checkoutAddress: CheckoutAddress) {
        viewModelScope.launch {
            // This keeps the method already selected in the stored checkout while the address
            // changes. If no checkout is stored, or none is selected, a null id becomes an empty
            // string rather than null.
            val shippingMethodId = _checkout.value?.shippingMethods.getSelectedShippingMethodId().orEmpty()

            shippingInfoUseCase.sendShippingInfo(shippingMethodId, null, checkoutAddress, null)
                .onStart {
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
                    displayLoader(true)
                }
                .onCompletion {
                    displayLoader(false)
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            updateCheckoutInfo(result.value)
                            _onShippingAddressAdded.value = Unit
                            requestAutoApplyProcess()
                        }
                        is Failure -> _onError.value = Unit
                    }
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
                }
        }
    }

    fun sendPickupInfo(person: Person) {
        viewModelScope.launch {
            // Only the pickup person is sent, with no method or address. Success fires
            // onPickupInfoAdded instead of onShippingAddressAdded.
            shippingInfoUseCase.sendShippingInfo(null, null, null, person)
                .onStart {
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
                    displayLoader(true)
                }
                .onCompletion {
                    displayLoader(false)
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            updateCheckoutInfo(result.value)
                            _onPickupInfoAdded.value = Unit
                            requestAutoApplyProcess()
                        }
                        is Failure -> _onError.value = Unit
                    }
                    _onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
                }
        }
    }

    private fun getPerson(firstName: String, lastName: String, phoneNumber: String) =
        Person(firstName, lastName, phoneNumber)

    private fun updateCheckoutInfo(checkout: Checkout) {
        _checkout.value = checkout
    }

    /**
     * Returns null if initViewModel has not run and no send has succeeded yet.
     */
    fun getSafeCheckoutValue(): Checkout? {
        return _checkout.value
    }

    /**
     * Fired after every successful send, right after the added event, so observers get the added
     * signal first.
     */
    private fun requestAutoApplyProcess() {
        _onExecuteAutoApplyProcess.value = Unit
    }

    fun getPickupPerson(): Person? {
        // Reads the same backing value as getSafeCheckoutValue. Null if there is no checkout, no
        // pickUp or no person on it.
        return checkout.value?.pickUp?.person
    }

    /**
     * Set only by the caller. Nothing in this class reads it except getAuthenticatedStatus.
     */
    fun setAuthenticatedStatus(status: Boolean) {
        this.isAuthenticated = status
    }

    fun getAuthenticatedStatus(): Boolean {
        return isAuthenticated
    }

}
