/*
 * Holds the descriptive details of a favorited product as Gson maps them from JSON, pairing style
 * and color text with nested rating and price objects.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteProductDetail(
    @SerializedName("style_description")
    val styleDescription: String?,
    @SerializedName("color_description")
    val colorDescription: String?,
    val rating: FavoriteProductRating?,
    val price: FavoriteProductPrice?
)
