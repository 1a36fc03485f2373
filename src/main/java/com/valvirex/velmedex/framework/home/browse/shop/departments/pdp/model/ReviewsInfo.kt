/*
 * Holds a nullable Int named blank beside a non-null list of review strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class ReviewsInfo constructor(
    val blank: Int?,
    val reviews: List<String>
)
