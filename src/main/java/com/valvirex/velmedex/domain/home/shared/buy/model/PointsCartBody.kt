/*
 * Holds an integer amount and a points count, both without defaults.
 */
package com.valvirex.velmedex.domain.home.shared.buy.model

data class PointsCartBody(
    val amount: Int,
    val points: Int
)
