/*
 * Immutable cart order summary that pairs Double amounts for subtotal, savings, shipping and total
 * with Afterpay data and an OrderSummarySavings breakdown.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class OrderSummaryData(
    val subtotal: Double,
    val estimatedSavings: Double,
    val estimatedShippingCost: Double,
    val estimatedTotal: Double,
    val afterpay: AfterpayData,
    val savingsSummary: OrderSummarySavings
)
