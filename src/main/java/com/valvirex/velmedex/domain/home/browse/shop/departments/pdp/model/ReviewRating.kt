/*
 * Groups a named set of review results with paging data, all fields nullable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewRating(
    val name: String?,
    val paging: ReviewPaging?,
    val results: List<ReviewResult>?
)
