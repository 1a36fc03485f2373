/*
 * Bundles a location type, a DeliveryAddress and a shipping speed id.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class DeliveryInfo(
    val deliveryLocationType: String,
    val deliveryAddress: DeliveryAddress,
    val shippingSpeedId: String
)
