/*
 * Ties a page id to its rollup summary and its list of reviews.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewResult(
    val pageId: String?,
    val rollup: ReviewRollUp?,
    val reviews: List<Review>?
)
