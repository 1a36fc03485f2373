/*
 * Serializable pair of a price and a reward point count.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

import java.io.Serializable

data class TotalPriceAndPoints(
    val rewardPoints: Int,
    val price: Double
): Serializable
