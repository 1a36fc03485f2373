/*
 * Groups the delivery location type, address and shipping speed id, none of them nullable.
 */
package com.valvirex.velmedex.data.home.buy.model

data class DeliveryInfoResponse (
    val deliveryLocationType: String,
    val deliveryAddress: DeliveryAddressResponse,
    val shippingSpeedId: String
)
