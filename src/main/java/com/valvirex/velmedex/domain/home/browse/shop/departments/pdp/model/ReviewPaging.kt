/*
 * Holds paging data for a review list, with totals, page size, current page and next page URL; all
 * nullable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewPaging(
    val totalResults: Int?,
    val pagesTotal: Int?,
    val pageSize: Int?,
    val currentPageNumber: Int?,
    val nextPageUrl: String?
)
