/*
 * Describes one shipping option with its price and date; only selected is mutable after
 * construction.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class ShippingMethod(
    val enabled: Boolean,
    val getItByDate: String,
    val id: String,
    val name: String,
    val optionName: String?,
    val price: Double,
    var selected: Boolean,
    val typeId: String,
    val offerInfo: OfferInfo?
)
