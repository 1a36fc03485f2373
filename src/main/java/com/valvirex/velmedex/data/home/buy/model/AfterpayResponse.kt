/*
 * Pairs an installment count with an installment amount, both stored as Double.
 */
package com.valvirex.velmedex.data.home.buy.model

data class AfterpayResponse(
    val installmentCount: Double,
    val installmentAmount: Double
)
