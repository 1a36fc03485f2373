/*
 * Gson reads a product's average rating, rating count and review count into nullable fields.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class MvgRating(
    @SerializedName("average_rating")
    val averageRating: Double?,
    @SerializedName("rating_count")
    val ratingCount: Int?,
    @SerializedName("review_count")
    val reviewCount: Int?
)
