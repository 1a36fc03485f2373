/*
 * Describes one recommended item as Gson reads it from snake_case keys, with its richer data
 * nested in InternalRecommendedProductDetails.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key comes through as null; score is kept as text and must
 * be parsed before any numeric ranking.
 */
data class InternalRecommendedProduct(
    @SerializedName("item_type")
    val itemType: String?,
    @SerializedName("item_id")
    val itemId: String?,
    @SerializedName("score")
    val score: String?,
    @SerializedName("catalog_status")
    val catalogStatus: String?,
    @SerializedName("inventory_status")
    val inventoryStatus: String?,
    @SerializedName("web_product_type")
    val webProductType: String?,
    @SerializedName("primary_category_id")
    val primaryCategoryId: String?,
    @SerializedName("marketing_flags")
    val marketingFlags: List<String>?,
    @SerializedName("badges")
    val badges: List<String>?,
    @SerializedName("product_details")
    val productDetails: InternalRecommendedProductDetails?
)
