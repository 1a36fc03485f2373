/*
 * Holds four point values; only balance may be null or omitted.
 */
package com.valvirex.velmedex.data.home.buy.model

data class PointsResponse(
    val potential: Int,
    val amount: Int,
    val points: Int,
    val balance: Int? = null,
)
