/*
 * Converts a domain checkout address into the two request bodies used for shipping and billing
 * addresses. A null second address line is replaced with NO_ADDRESS_INFO, so neither body receives
 * null for that field. Country and selected are not passed on by either method.
 */
package com.valvirex.velmedex.data.home.shared.mapper

import com.valvirex.velmedex.data.home.buy.checkout.model.BillingAddressBody
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutAddressBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress

private const val NO_ADDRESS_INFO = ""

class CheckoutAddressBodyMapper {

    fun toAddressBody(address: CheckoutAddress) =
        CheckoutAddressBody(
            id = address.id,
            firstName = address.firstName,
            lastName = address.lastName,
            address1 = address.address1,
            address2 = address.address2 ?: NO_ADDRESS_INFO,
            city = address.city,
            state = address.state,
            zip = address.zip,
            phone = address.phone,
            default = address.default
        )

    /**
     * Builds the billing variant: it takes the same name, street, city, state, zip and phone as
     * toAddressBody but leaves out id and the default flag.
     */
    fun toBillingAddressBody(address: CheckoutAddress) =
        BillingAddressBody(
            firstName = address.firstName,
            lastName = address.lastName,
            address1 = address.address1,
            address2 = address.address2 ?: NO_ADDRESS_INFO,
            city = address.city,
            state = address.state,
            zip = address.zip,
            phone = address.phone
        )
}
