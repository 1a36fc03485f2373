package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * Every count and score is nullable, so callers must handle missing values.
 */
data class ReviewMetrics(
    @c_2("helpful_votes")
    val helpfulVotes: Int?,
    @c_2("not_helpful_votes")
    val notHelpfulVotes: Int?,
    @c_2("rating")
    val rating: Int?,
    @c_2("helpful_score")
    val helpfulScore: Int?
)
