/*
 * Describes one media item on a review, with its vote counts and caption; all fields are nullable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewMedia(
    val id: String?,
    val uri: String?,
    val helpfulVotes: Int?,
    val notHelpfulVotes: Int?,
    val type: String?,
    val caption: String?
)
