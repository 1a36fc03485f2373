/*
 * Gson fills these nullable fields from the snake_case keys of a rating JSON object.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

import com.google.gson.annotations.SerializedName

data class InternalRecommendedProductRating(
    @SerializedName("rating_count") val ratingCount: Int?,
    @SerializedName("review_count") val reviewCount: Int?,
    @SerializedName("average_rating") val averageRating: Double?
)
