/*
 * Pairs a shipping address with a chosen shipping method as one request body.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.ups

data class ShippingInfoUPSBody(
    val address: AddressBodyUPS,
    val shippingMethod: ShippingMethodBodyUPS
)
