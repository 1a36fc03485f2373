/*
 * Maps product rating JSON into a count and an average, and either one may be null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteProductRating(
    @SerializedName("rating_count")
    val ratingCount: Int?,
    @SerializedName("average_rating")
    val averageRating: Double?,
)
