/*
 * Describes one shipping option with its price, a selected flag and a get-it-by time that falls
 * back to a default when omitted.
 */
package com.valvirex.velmedex.data.home.buy.model

data class ShippingOptionResponse(
    val id: String,
    val name: String,
    val price: Double,
    val selected: Boolean,
    val getItByDateTime: String = ""
)
