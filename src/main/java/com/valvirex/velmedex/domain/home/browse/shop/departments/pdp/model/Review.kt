/*
 * Groups a review's ids, details, badges, media and metrics; every field is nullable but has no
 * default, so each must be passed.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class Review(
        val ugcId: Long?,
        val legacyId: Long?,
        val reviewId: Long?,
        val internalReviewId: Long?,
        val details: ReviewDetails?,
        val badges: ReviewBadges?,
        val media: List<ReviewMedia>?,
        val metrics: ReviewMetrics?
)
