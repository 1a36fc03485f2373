/*
 * Gson model of one review, nesting its details, badges, media and metrics.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * The ids map from snake_case keys through field annotations, and every property is nullable, so
 * an absent key reads as null.
 */
data class Review(
    @field:SerializedName("ugc_id")
    val ugcId: Long?,
    @field:SerializedName("legacy_id")
    val legacyId: Long?,
    @field:SerializedName("review_id")
    val reviewId: Long?,
    @field:SerializedName("internal_review_id")
    val internalReviewId: Long?,
    val details: ReviewDetails?,
    val badges: ReviewBadges?,
    val media: List<ReviewMedia>?,
    val metrics: ReviewMetrics?
)
