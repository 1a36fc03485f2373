package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * rollup and reviews are both nullable; handle each absent case separately.
 */
data class ReviewResult(
    @c_2("page_id")
    val pageId: String?,
    val rollup: ReviewRollUp?,
    val reviews: List<Review>?
)
