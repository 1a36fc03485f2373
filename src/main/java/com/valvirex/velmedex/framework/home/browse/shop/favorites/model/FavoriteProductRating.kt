package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * Count and average are nullable independently, and nothing ties one to the other.
 */
data class FavoriteProductRating(
    @c_2("rating_count")
    val ratingCount: Int?,
    @c_2("average_rating")
    val averageRating: Double?,
)
