/*
 * Three nullable flags, so null means a flag is unset, distinct from false.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewBadges(
        val isStaffReviewer: Boolean?,
        val isVerifiedBuyer: Boolean?,
        val isVerifiedReviewer: Boolean?
)
