/*
 * Describes one media item attached to a review, read with @SerializedName mapping review_id,
 * helpful_votes and created_date; reviewId and createdDate are Long, while rating and helpfulVotes
 * are Int.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class ReviewRollUpMedia constructor(
    val id: String?,
    @SerializedName("review_id")
    val reviewId: Long?,
    val uri: String?,
    val headline: String?,
    val rating: Int?,
    @SerializedName("helpful_votes")
    val helpfulVotes: Int?,
    val type: String?,
    val nickname: String?,
    @SerializedName("created_date")
    val createdDate: Long?
)
