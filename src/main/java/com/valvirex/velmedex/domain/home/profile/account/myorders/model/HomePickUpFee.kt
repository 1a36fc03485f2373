/*
 * Pairs a home pick-up fee amount, a Double, with an item count.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class HomePickUpFee(
    val amount: Double,
    val itemCount: Int
)
