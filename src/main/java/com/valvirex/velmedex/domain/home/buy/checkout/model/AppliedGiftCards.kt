/*
 * Holds one applied gift card's amount and balance as Double values, with its id and last four.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class AppliedGiftCards(
    val id: String,
    val lastFour: String,
    val amount: Double,
    val balance: Double
)
