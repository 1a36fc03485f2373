package com.valvirex.velmedex.data.home.buy.checkout.model

/**
 * The Afterpay split of an order: how many installments and the amount of each.
 */
data class AfterPayInformation(
    val installmentCount: Int,
    val installmentAmount: Double
)
