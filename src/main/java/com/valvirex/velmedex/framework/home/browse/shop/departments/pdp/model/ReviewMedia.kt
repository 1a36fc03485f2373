/*
 * A review's media item with its id, uri, type, caption and vote counts.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Vote counts map from snake_case keys and stay null, not zero, when absent.
 */
data class ReviewMedia(
    val id: String?,
    val uri: String?,
    @field:SerializedName("helpful_votes")
    val helpfulVotes: Int?,
    @field:SerializedName("not_helpful_votes")
    val notHelpfulVotes: Int?,
    val type: String?,
    val caption: String?
)
