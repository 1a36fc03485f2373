/*
 * Turns the domain shipping info into the checkout request body, choosing its shape by subtype.
 * The public extension dispatches on the subtype and builds the address, shipping method and
 * pickup person with the private helpers. Each helper passes a missing input through as null, so
 * any part of the result may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.delivery

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutAddressBody
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutPersonBody
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingMethodBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.delivery.ShippingInfoBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.delivery.ShippingMethodUPS

internal fun ShippingInfoBody.buildCheckoutShippingInfoBody(): CheckoutShippingInfoBody {

    // The when is an expression with no else branch, so it must cover every ShippingInfoBody
    // subtype, and a new subtype needs its own branch here.
    return when (this) {
        is ShippingInfoBody.ShippingInfo -> {
            CheckoutShippingInfoBody(
                address = buildAddressBody(this.address),
                shippingMethod = buildShippingInfoBody(this.shippingMethodId, this.shippingMethodTypeId),
                pickUpInfo = buildPickupInfoBody(this.person)
            )
        }

        is ShippingInfoBody.UPSShippingInfo -> {
            // UPS info has no pickup person, so addressToPerson is always null, while the shipping
            // method is always built.
            CheckoutShippingInfoBody(
                address = buildAddressBody(this.address),
                shippingMethod = buildUPSShippingMethodBody(this.shippingMethodUPS),
                pickUpInfo = null
            )
        }
    }
}

private fun buildAddressBody(address: CheckoutAddress?): CheckoutAddressBody? {
    // A null address gives a null body, and a missing address2 is sent as an empty string rather
    // than null.
    return address?.let {
        CheckoutAddressBody(
            id = it.id,
            firstName = it.firstName,
            lastName = it.lastName,
            address1 = it.address1,
            address2 = it.address2 ?: "",
            city = it.city,
            state = it.state,
            zip = it.zip,
            phone = it.phone,
            default = it.default
        )
    }
}

private fun buildUPSShippingMethodBody(shippingMethodUPS: ShippingMethodUPS): CheckoutShippingMethodBody {
    return CheckoutShippingMethodBody.ShippingMethodUPSBody(
        id = shippingMethodUPS.id,
        deliveryLocationType = shippingMethodUPS.deliveryLocationType
    )
}

private fun buildShippingInfoBody(
    shippingMethodId: String?,
    shippingMethodTypeId: String?
): CheckoutShippingMethodBody? {
    // Both ids must be non-null and non-empty. For example, id "std" with typeId "" yields null,
    // and the request then carries no shipping method.
    return if (!shippingMethodId.isNullOrEmpty() && !shippingMethodTypeId.isNullOrEmpty()) {
        CheckoutShippingMethodBody.ShippingMethodBody(
            id = shippingMethodId,
            typeId = shippingMethodTypeId
        )
    } else {
        null
    }
}

private fun buildPickupInfoBody(person: Person?): CheckoutPersonBody? {
    // The phone keeps only its digits, so "(555) 123-4567" becomes "5551234567". A null phone
    // stays null.
    return person?.let {
        CheckoutPersonBody(
            firstName = it.firstName,
            lastName = it.lastName,
            phone = it.phone?.filter { char -> char.isDigit() },
            emailAddress = it.email
        )
    }
}
