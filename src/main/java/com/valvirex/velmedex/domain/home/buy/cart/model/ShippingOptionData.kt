/*
 * Describes one shipping option: its id, name, price and selection state.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class ShippingOptionData(
    val id: String,
    val name: String,
    val price: Double,
    val selected: Boolean,
    val getItByDateTime: String = "",
)
