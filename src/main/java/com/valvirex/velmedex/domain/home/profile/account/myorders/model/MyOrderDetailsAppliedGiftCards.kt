/*
 * Holds one gift card applied to an order, with its amount.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderDetailsAppliedGiftCards(
    val id: String,
    val lastFour: String,
    val amount: Double
)
