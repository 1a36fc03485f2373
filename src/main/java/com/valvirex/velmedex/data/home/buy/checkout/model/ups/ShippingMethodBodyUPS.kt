/*
 * Names a shipping method by id and delivery location type, both plain strings.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.ups

data class ShippingMethodBodyUPS(
    val id: String,
    val deliveryLocationType: String
)
