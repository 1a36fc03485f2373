package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * The four id fields are independent and all nullable, so no single id can be assumed present.
 */
data class Review(
    @field:c_2("ugc_id")
    val ugcId: Long?,
    @field:c_2("legacy_id")
    val legacyId: Long?,
    @field:c_2("review_id")
    val reviewId: Long?,
    @field:c_2("internal_review_id")
    val internalReviewId: Long?,
    val details: ReviewDetails?,
    val badges: ReviewBadges?,
    val media: List<ReviewMedia>?,
    val metrics: ReviewMetrics?
)
