/*
 * Turns a collection point confirmed in the FenneZo widget into the checkout address of a UPS
 * location: the pickup person's name and phone with the collection point's address.
 */
package com.valvirex.velmedex.presentation.home.buy.common.mapper

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model.FenneZoPayload

class UPSAddressConfirmedToShippingAddressMapper {

    fun toCheckoutAddress(store: FenneZoPayload.CollectPointConfirmed): CheckoutAddress = CheckoutAddress(
        firstName = store.pickupPerson.firstName,
        lastName = store.pickupPerson.lastName,
        address1 = store.address.street1,
        address2 = store.address.street2,
        city = store.address.city,
        state = store.address.region,
        zip = store.address.postcode,
        phone = store.pickupPerson.phone,
        isUPSLocation = true
    )
}
