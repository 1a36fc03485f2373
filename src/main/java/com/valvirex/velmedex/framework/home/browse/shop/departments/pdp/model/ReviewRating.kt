/*
 * Groups a named list of review results with their paging details.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ReviewRating(
    val name: String?,
    val paging: ReviewPaging?,
    val results: List<ReviewResult>?
)
