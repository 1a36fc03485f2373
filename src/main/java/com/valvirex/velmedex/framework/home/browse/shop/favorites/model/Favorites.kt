/*
 * Gson-mapped favorites response for one customer, where @SerializedName maps snake_case JSON keys
 * to camelCase fields and every field is nullable.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class Favorites(
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("favorites_count") val favoritesCount: String?,
    @SerializedName("line_of_business") val lineOfBusiness: BusinessLine?,
    @SerializedName("market") val market: MarketCode?,
    val favorites: List<FavoritesModel>?,
)
