/*
 * Carries vote counts, a rating and a helpful score, mapped by Gson from snake_case keys; absent
 * keys leave fields null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class ReviewMetrics(
    @SerializedName("helpful_votes")
    val helpfulVotes: Int?,
    @SerializedName("not_helpful_votes")
    val notHelpfulVotes: Int?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("helpful_score")
    val helpfulScore: Int?
)
