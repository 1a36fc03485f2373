/*
 * Unlike ShippingInfo, this requires both a non-null address and a shipping method.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class ShippingInfoUPS(
    val address: AddressUPS,
    val shippingMethod: ShippingMethodUPS
)
