/*
 * Lists the allowed sort orders, each exposing its fixed string through stringValue; Featured's
 * string starts with an uppercase letter.
 */
package com.valvirex.profile.loyalty.domain.model.filter

sealed class SortOrder(private val value: String) {
    data object PointsHighToLow : SortOrder("pointsHighToLow")
    data object PointsLowToHigh : SortOrder("pointsLowToHigh")
    data object Featured : SortOrder("Featured")

    val stringValue: String
        get() = value
}
