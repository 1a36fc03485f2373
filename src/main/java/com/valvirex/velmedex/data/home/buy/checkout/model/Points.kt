/*
 * Pairs an amount stored as a Double with a whole-number points count.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class Points(
    val amount: Double,
    val points: Int,
)
