package com.valvirex.velmedex.domain.home.buy.checkout.model

/**
 * Afterpay installment plan of an order: how many payments and the amount of each.
 */
data class AfterPay(
    val installmentCount: Int,
    val installmentAmount: Double
)
