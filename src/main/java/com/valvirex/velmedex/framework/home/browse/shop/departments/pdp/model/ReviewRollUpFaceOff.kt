/*
 * Holds one side of a ReviewRollUp face-off; any of its three fields may be null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ReviewRollUpFaceOff constructor(
    val comments: String?,
    val headline: String?,
    val rating: Int?
)
