/*
 * Gson model of one favorited product with status, details, category and images; every field is
 * nullable.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

/**
 * An unknown catalog_status string deserializes to null, and images has no annotation, so its JSON
 * key is the field name.
 */
data class FavoriteProduct(
    @SerializedName("catalog_status")
    val catalogStatus: CatalogStatus?,
    @SerializedName("product_details")
    val productDetails: FavoriteProductDetail?,
    @SerializedName("inventory_status")
    val inventoryStatus: String?,

    @SerializedName("web_product_type")
    val webProductType: String?,
    @SerializedName("primary_category_id")
    val primaryCategoryId: String?,
    val images: List<FavoriteProductImage>?,
    @SerializedName("marketing_flags")
    val marketingFlags: List<MarketingFlags>?
)
