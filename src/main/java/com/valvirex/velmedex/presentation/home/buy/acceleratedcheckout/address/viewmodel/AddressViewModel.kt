/*
 * Drives the address step of a checkout. loadCheckout must run first, because it sets the lateinit
 * checkout and address list that every other method reads. It builds that list with any
 * access-point delivery address ahead of the sorted shipping addresses, resolves the selected
 * address and publishes chooser items. Selecting an address re-marks the list, publishes it and
 * sends the shipping info through the use case. Loading state and the returned checkout are
 * exposed as LiveData, and failures go to postError with a retry.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import app.checkout.util.CheckoutUtils
import app.checkout3.CheckoutAccessPointChecker
import app.checkout3.CheckoutAddressMapper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalyticsImpl
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.ShippingMethodInfo
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class AddressViewModel(
    private val shippingInfoUseCase: ShippingInfoUseCase,
    private val deliveryUiMapper: CheckoutAddressMapper,
    private val analyticsService: AnalyticsService,
    private val upsUseCase: CheckoutAccessPointChecker,
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    CheckoutEventsAnalytics by CheckoutEventsAnalyticsImpl(
        analyticsService,
    ) {

    internal val shippingLoading = SingleLiveEvent<Boolean>()
    internal val addressChooserItems = SingleLiveEvent<List<ChooserItem>>()
    internal val selectedAddressChooserItems = SingleLiveEvent<List<ChooserItem>>()
    internal val checkoutState = MutableLiveData<Checkout>()
    private val editAddressData = MutableLiveData<EditAddressData>()
    private val selectedAddress = MutableLiveData<CheckoutAddress>()
    /**
     * Reading either lateinit property before loadCheckout throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkoutAddresses: List<CheckoutAddress>
    private lateinit var checkout: Checkout

    /**
     * Returns copies in which only entries whose id equals addressId are selected. For ids [a, b]
     * and addressId "b", the result is a=false, b=true; an unknown id leaves every entry
     * unselected.
     */
    private fun markSelectedAddress(addressId: String) = checkoutAddresses.map({
        it.copy(selected = it.id == addressId)
    })

    /**
     * Yields at most one entry, and only when the checkout contains an access point.
     */
    private fun createDeliveryAddressList(): List<CheckoutAddress> {
        val deliveryAddresses = mutableListOf<CheckoutAddress>()
        if (upsUseCase.hasAccessPointInCheckout(checkout)) {
            val checkoutGroup = upsUseCase.findAccessPointGroup(checkout.checkoutGroups)
            // The group lookup can return null, and the mapper is still called with a null
            // deliveryInfo in that case.
            val yourDeliveryAddress = deliveryUiMapper.toCheckoutAddress(checkoutGroup?.deliveryInfo)
            deliveryAddresses.add(yourDeliveryAddress)
        }
        return deliveryAddresses
    }

    private fun sendShippingInfo(
        address: CheckoutAddress?,
        person: Person?,
        shippingInfo: ShippingMethodInfo?,
    ) {
        // Each call launches a new collection in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            shippingInfoUseCase.sendShippingInfo(shippingInfo?.id, shippingInfo?.typeId, address, person)
                .onStart {
                    // The catch below swallows upstream exceptions, so a thrown error only clears
                    // the loading flag and never reaches postError. onCompletion then clears the
                    // flag again, on success as well.
                    shippingLoading.value = true
                }
                .catch { shippingLoading.value = false }
                .onCompletion { shippingLoading.value = false }
                .collect {
                    when (it) {
                        is Success -> checkoutState.value = it.value
                        is Failure -> postError(it.reason) { sendShippingInfo(address, person, shippingInfo) }
                    }
                }
        }
    }

    @Keep
    data class EditAddressData(val addressId:String, val formAddress: FormAddress)

    fun getEditAddressData(): LiveData<EditAddressData> {
        return editAddressData
    }

    /**
     * If the id is not in checkoutAddresses, whatever findAddressById returns for a missing id is
     * passed on to the mapper.
     */
    fun startEditAddress(addressId: String) {
        val checkoutAddress = CheckoutUtils.findAddressById(checkoutAddresses, addressId)
        val address = deliveryUiMapper.toFormAddress(checkoutAddress, null)
        editAddressData.value = EditAddressData(addressId, address)
    }



    fun getCheckoutState(): LiveData<Checkout> {
        return checkoutState
    }

    fun getAddressChooserItems(): LiveData<List<ChooserItem>> {
        return addressChooserItems
    }

    fun getSelectedAddressChooserItems(): LiveData<List<ChooserItem>> {
        return selectedAddressChooserItems
    }

    fun getShippingLoading(): LiveData<Boolean> {
        return shippingLoading
    }

    fun loadCheckout(
        checkout: Checkout,
        addressParamAux: CheckoutAddress?,
    ) {
            this.checkout = checkout
            val deliveryAddresses = createDeliveryAddressList()
            // A null shippingAddresses list is passed to sortValidAddresses as null.
            val shippingAddresses = CheckoutUtils.sortValidAddresses(checkout.shippingAddresses?.toMutableList())
            // Delivery addresses come first, so an access-point address precedes all shipping
            // addresses.
            checkoutAddresses = deliveryAddresses + shippingAddresses
            val selectedAddressId = CheckoutUtils.getSelectedAddressId(checkoutAddresses)
            selectedAddress.value = CheckoutUtils.findAddressById(checkoutAddresses, selectedAddressId)
            // addressParamAux is used only as a fallback when no address in the list resolves as
            // selected. It never overrides one that does.
            if (addressParamAux != null && selectedAddress.value == null) {
                selectedAddress.value = addressParamAux
            }
            addressChooserItems.value = deliveryUiMapper.toChooserItems(checkoutAddresses, false)
        }


    fun selectShippingAddress(
        addressId: String,
        shippingInfoParam: ShippingMethodInfo,
    ) {
        // This is set before the network call, so it reflects the choice even if sending fails.
        selectedAddress.value = CheckoutUtils.findAddressById(checkoutAddresses, addressId)
        val address: MutableList<CheckoutAddress> = mutableListOf()
        address.addAll(markSelectedAddress(addressId))
        selectedAddressChooserItems.value = deliveryUiMapper.toChooserItems(address, false)
        // No person is sent from this path, and the address may be null when addressId matched
        // nothing.
        sendShippingInfo(selectedAddress.value, null, shippingInfoParam)
    }
}
