/*
 * Pairs a brand id with its abbrName in a place-order response.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderBrandResponse(
    val id: String,
    val abbrName: String
)
