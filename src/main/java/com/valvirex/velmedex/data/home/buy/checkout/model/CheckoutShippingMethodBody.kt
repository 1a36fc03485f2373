package com.valvirex.velmedex.data.home.buy.checkout.model

/**
 * Carries the same id and typeId pair as ShippingMethodResponse, so a chosen method maps straight
 * across.
 */
data class CheckoutShippingMethodBody(
    val id: String,
    val typeId: String,
)
