/*
 * Pairs an integer reward-points count with a Double price.
 */
package com.valvirex.velmedex.data.home.buy.model

data class TotalPriceAndPointsResponse(val rewardPoints: Int, val price: Double)
