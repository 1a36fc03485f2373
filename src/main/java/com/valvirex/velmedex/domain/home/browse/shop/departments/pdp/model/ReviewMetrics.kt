/*
 * Holds a review's vote counts, rating and helpful score, all as nullable integers.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewMetrics(
    val helpfulVotes: Int?,
    val notHelpfulVotes: Int?,
    val rating: Int?,
    val helpfulScore: Int?
)
