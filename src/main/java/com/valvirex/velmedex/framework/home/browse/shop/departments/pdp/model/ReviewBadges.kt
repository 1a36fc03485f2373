/*
 * Three optional boolean flags on a review, read by Gson.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Each flag maps from its snake_case key and is null when that key is absent or null.
 */
data class ReviewBadges(
    @field:SerializedName("is_staff_reviewer")
    val isStaffReviewer: Boolean?,
    @field:SerializedName("is_verified_buyer")
    val isVerifiedBuyer: Boolean?,
    @field:SerializedName("is_verified_reviewer")
    val isVerifiedReviewer: Boolean?,
)
