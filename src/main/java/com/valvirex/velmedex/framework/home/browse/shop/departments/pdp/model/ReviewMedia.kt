package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * Vote counts are nullable, so keep null apart from zero when adding them.
 */
data class ReviewMedia(
    val id: String?,
    val uri: String?,
    @field:c_2("helpful_votes")
    val helpfulVotes: Int?,
    @field:c_2("not_helpful_votes")
    val notHelpfulVotes: Int?,
    val type: String?,
    val caption: String?
)
