package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * reviewId and createdDate are Long rather than Int, and every field may be null.
 */
data class ReviewRollUpMedia constructor(
    val id: String?,
    @c_2("review_id")
    val reviewId: Long?,
    val uri: String?,
    val headline: String?,
    val rating: Int?,
    @c_2("helpful_votes")
    val helpfulVotes: Int?,
    val type: String?,
    val nickname: String?,
    @c_2("created_date")
    val createdDate: Long?
)
