/*
 * Holds a points redemption request that pairs a monetary amount with a point count.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class RedeemPointsBody(val amount: Double, val points: Int?)
