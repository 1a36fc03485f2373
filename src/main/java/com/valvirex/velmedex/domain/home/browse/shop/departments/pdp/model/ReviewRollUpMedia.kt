/*
 * Holds one review media entry; every field is nullable, so callers must handle missing values.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewRollUpMedia(
    val id: String?,
    val reviewId: Long?,
    val uri: String?,
    val headline: String?,
    val rating: Int?,
    val helpfulVotes: Int?,
    val type: String?,
    val nickname: String?,
    val createdDate: Long?
)
