/*
 * Holds one search suggestion as parsed by Gson, with snake_case JSON keys mapped onto the sale
 * price and thumbnail fields.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Only salePrice and url are nullable, so code reading them must handle null.
 */
data class SuggestedProductResponse(
    val pid: String,
    val title: String,
    val price: Double,
    @SerializedName("sale_price") val salePrice: Double?,
    @SerializedName("thumb_image") val thumbImage: String,
    val url: String?
)
