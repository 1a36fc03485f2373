/*
 * Holds an amount with point counts; potential defaults to zero and balance to null.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class Points(
    val amount: Double,
    val points: Int,
    val potential: Int = 0,
    val balance: Int? = null
)
