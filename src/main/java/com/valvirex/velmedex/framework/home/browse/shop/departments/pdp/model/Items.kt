/*
 * Holds one product entry parsed by Gson, mapping the capitalized JSON keys of the response onto
 * Kotlin properties.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("ID")
    val id: String,
    @SerializedName("ProductName")
    val productName: String,
    @SerializedName("ImageURL")
    val imageURL: String,
    @SerializedName("LightWeightImageURL")
    val lightWeightImageURL: String,
    @SerializedName("DetailURL")
    val detailURL: String,
    val detailStyleColorID: Int,
    val instock: Boolean,
    @SerializedName("OriginalPrice")
    val originalPrice: String,
    @SerializedName("CurrentPrice")
    val currentPrice: String,
    @SerializedName("MarketingFlag")
    val marketingFlag: String,
    @SerializedName("PromotionDisplay")
    val promotionDisplay: String,
    @SerializedName("Rating")
    val rating: String,
    @SerializedName("ReviewCount")
    val reviewCount: String
)
