/*
 * Pairs a brand id with the abbreviated name kept in abbrName.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderBrand(
    val id: String,
    val abbrName: String
)
