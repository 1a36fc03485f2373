/*
 * Mutable billing address that can be converted into a CheckoutAddress.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress

data class BillingAddress(
    var firstName: String,
    var lastName: String,
    var address1: String,
    var city: String,
    var state: String,
    var country: String,
    var zip: String,
    var phone: String
){
    /**
     * The first and fifth arguments are passed as null because this type holds no values for them.
     */
    fun toCheckoutAddress() = CheckoutAddress(
        null,firstName,lastName,address1,null,city,state,country,zip,phone
    )
}
