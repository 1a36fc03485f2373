/*
 * Holds savings amounts as doubles, with promoCount an integer kept beside promos.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class CheckoutSavingsSummary(
    val markdowns: Double,
    val promos: Double,
    val promoCount: Int,
    val rewards: Double
)
