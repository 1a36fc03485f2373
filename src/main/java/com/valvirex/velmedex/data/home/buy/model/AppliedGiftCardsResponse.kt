/*
 * Describes an applied gift card by its id, lastFour, amount and balance.
 */
package com.valvirex.velmedex.data.home.buy.model

data class AppliedGiftCardsResponse(
    val id: String,
    val lastFour: String,
    val amount: Double,
    val balance: Double
)
