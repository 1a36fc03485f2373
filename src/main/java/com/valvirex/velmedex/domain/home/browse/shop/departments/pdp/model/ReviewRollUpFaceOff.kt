/*
 * Holds a single face-off entry of headline, comments and integer rating, all nullable.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewRollUpFaceOff(
    val comments: String?,
    val headline: String?,
    val rating: Int?
)
