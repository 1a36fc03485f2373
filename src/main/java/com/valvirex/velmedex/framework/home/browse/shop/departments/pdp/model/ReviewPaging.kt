package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * All paging fields are nullable; check them before using them in arithmetic.
 */
data class ReviewPaging(
    @c_2("total_results")
    val totalResults: Int?,
    @c_2("pages_total")
    val pagesTotal: Int?,
    @c_2("page_size")
    val pageSize: Int?,
    @c_2("current_page_number")
    val currentPageNumber: Int?,
    @c_2("next_page_url")
    val nextPageUrl: String?
)
