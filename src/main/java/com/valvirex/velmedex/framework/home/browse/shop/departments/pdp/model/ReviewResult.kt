/*
 * Groups reviews and their rollup under a page id, read by Gson from JSON.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class ReviewResult(
    @SerializedName("page_id")
    val pageId: String?,
    val rollup: ReviewRollUp?,
    val reviews: List<Review>?
)
