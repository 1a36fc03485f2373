/*
 * Holds a product's review summary: an average score, a total review count and a count for each
 * star level.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Rating(
    val averageRating: Double,
    val totalReviews: Int,
    val oneStarRatings: Int,
    val twoStarRatings: Int,
    val threeStarRatings: Int,
    val fourStarRatings: Int,
    val fiveStarRatings: Int
)
