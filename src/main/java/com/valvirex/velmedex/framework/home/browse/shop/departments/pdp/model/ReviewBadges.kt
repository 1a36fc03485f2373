package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * Each badge is a nullable Boolean, so null stays distinct from false.
 */
data class ReviewBadges(
    @field:c_2("is_staff_reviewer")
    val isStaffReviewer: Boolean?,
    @field:c_2("is_verified_buyer")
    val isVerifiedBuyer: Boolean?,
    @field:c_2("is_verified_reviewer")
    val isVerifiedReviewer: Boolean?,
)
