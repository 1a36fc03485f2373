/*
 * Describes one shipping option with its price, enabled and selected flags, an optional offer, and
 * the id and typeId fields that ShippingMethodBody also takes.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class ShippingMethodResponse(
    val enabled: Boolean,
    val getItByDate: String,
    val id: String,
    val name: String,
    val optionName: String?,
    val price: Double,
    val selected: Boolean,
    val typeId: String,
    val offerInfo: OfferInfoResponse?,
)
