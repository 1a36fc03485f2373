/*
 * Forms the request Gson serializes for favorites, carrying market code and line of business plus
 * the list of chosen products.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteRequest(
    @SerializedName("customer_id") var customerId: String? = null,
    @SerializedName("market_code") val marketCode: String,
    @SerializedName("line_of_business") val lineOfBusiness: String,
    val style: String? = null,
    val sku: String? = null,
    val favorites: List<FavoriteRequestModel>,
)

private const val PRODUCT_IDS = "product_ids"
private const val DEFAULT_PAGE_VALUE = 1
private const val DEFAULT_SIZE_VALUE = 100
