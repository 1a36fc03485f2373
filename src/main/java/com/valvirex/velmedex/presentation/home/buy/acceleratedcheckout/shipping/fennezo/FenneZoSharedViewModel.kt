/*
 * Lets screens that share this ViewModel pass on a confirmed access point. confirmUPSAccessPoint
 * uses the mapper to turn the FenneZoPayload.CollectPointConfirmed into a CheckoutAddress and sets
 * it on a SingleLiveData, which observers read through onUPSAccessPointConfirmed.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model.FenneZoPayload
import com.valvirex.velmedex.presentation.home.buy.common.mapper.UPSAddressConfirmedToShippingAddressMapper
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData

class FenneZoSharedViewModel(
    val mapper: UPSAddressConfirmedToShippingAddressMapper = UPSAddressConfirmedToShippingAddressMapper()
) : ViewModel() {

    /**
     * Kept private so only confirmUPSAccessPoint sets values; other classes get read-only
     * LiveData.
     */
    private var _onUPSAccessPointConfirmed = SingleLiveData<CheckoutAddress>()
    val onUPSAccessPointConfirmed: LiveData<CheckoutAddress>
        get() = _onUPSAccessPointConfirmed

    fun confirmUPSAccessPoint(store: FenneZoPayload.CollectPointConfirmed) {
        _onUPSAccessPointConfirmed.safeSetValue(mapper.toCheckoutAddress(store))
    }
}
