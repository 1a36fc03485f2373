/*
 * Pairs an optional pick-up record, a nullable address and an optional UPS method.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class ShippingInfo(
    val pickUpInfo: PickUpInfo? = null,
    val address: Address?,
    val shippingMethod: ShippingMethodUPS? = null
)
