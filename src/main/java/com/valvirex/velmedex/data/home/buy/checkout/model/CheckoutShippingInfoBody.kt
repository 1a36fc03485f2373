/*
 * Carries an optional address, shipping method and pickup person; any may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class CheckoutShippingInfoBody(
    val address:CheckoutAddressBody?,
    val shippingMethod:CheckoutShippingMethodBody?,
    val pickUpInfo:CheckoutPersonBody?,
)
