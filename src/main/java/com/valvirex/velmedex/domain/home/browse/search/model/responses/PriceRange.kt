/*
 * Holds a nullable min and max with a count; applied is a String.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

data class PriceRange(
    val min: Double?,
    val max: Double?,
    val count: Int?,
    val applied: String?
)
