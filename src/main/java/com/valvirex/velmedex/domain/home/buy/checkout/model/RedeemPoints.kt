/*
 * Holds a points redemption: an amount, optional points, and three text labels.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class RedeemPoints (
    val amount: Double,
    val points: Int?,
    val loyaltyTier: String = "",
    val loyaltyEventType: String = "",
    val reasonCode: String = ""
)
