/*
 * One favorite entry as Gson reads it, with snake_case JSON keys mapped through @SerializedName.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults such as valid = false apply only to Kotlin construction, so Gson parsing may
 * leave absent fields null.
 */
data class FavoritesModel(
    @SerializedName("last_update_date") val lastUpdateDate: String?,
    @SerializedName("customer_choice") val customerChoice: String?,
    @SerializedName("brand_code") val brandCode: String?,
    @SerializedName("product_type") val productType: String?,
    @SerializedName("market_code") val marketCode: String? = null,
    @SerializedName("line_of_business") val lineOfBusiness: String? = null,
    val valid: Boolean? = false,
    val product: FavoriteProduct? = null,
)
