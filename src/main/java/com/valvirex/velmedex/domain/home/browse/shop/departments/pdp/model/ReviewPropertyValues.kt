/*
 * Pairs a value label with its count, either of which may be null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class ReviewPropertyValues(
    val label: String?,
    val count: Int?
)
