/*
 * Pairs a credit amount with an item count as one immutable value.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderDetailsCredit(
    val amount: Double,
    val itemsCount: Int,
)
