/*
 * Inputs for a lean favorites request, visible only within this module; responseType defaults to
 * "product_ids".
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

internal data class LeanFavoritesParams(
    val customerId: String,
    val marketCode: MarketCode,
    val lineOfBusiness: BusinessLine,
    val responseType: String = "product_ids",
    val brandCode: String,
)
