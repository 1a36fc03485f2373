/*
 * Builds a Braintree PostalAddress from an app Address, one field at a time, so the address can be
 * passed to PayPal.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper

import com.braintreepayments.api.PostalAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address

class PayPalPostalAddressMapper {

    fun mapVelmedexAddressToPayPalPostalAddress(address: Address): PostalAddress {

        val payPalAddress = PostalAddress()
        // Joins first and last name with one space, so "Ana" and "Lee" become "Ana Lee".
        payPalAddress.recipientName = "${address.firstName} ${address.lastName}"
        payPalAddress.streetAddress = address.address1
        payPalAddress.extendedAddress = address.address2
        payPalAddress.locality = address.city
        payPalAddress.region = address.state
        // The country value is copied unchanged into the alpha-2 field, with no conversion.
        payPalAddress.countryCodeAlpha2 = address.country
        payPalAddress.postalCode = address.zip
        payPalAddress.phoneNumber = address.phone

        return payPalAddress
    }
}
