/*
 * Identifies one favorited item inside a FavoriteRequest by customer choice, brand code and
 * product type, each required and non-null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteRequestModel(
    @SerializedName("customer_choice") val customerChoice: String,
    @SerializedName("brand_code") val brandCode: String,
    @SerializedName("product_type") val productType: String,
)
