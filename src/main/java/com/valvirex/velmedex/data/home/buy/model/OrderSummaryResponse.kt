/*
 * Order money amounts held as Doubles, plus Afterpay and savings breakdown objects.
 */
package com.valvirex.velmedex.data.home.buy.model

data class OrderSummaryResponse (
    val subtotal: Double,
    val estimatedSavings: Double,
    val estimatedShippingCost: Double,
    val estimatedTotal: Double,
    val afterpay: AfterpayResponse,
    val savingsSummary: OrderSummarySavingsResponse
)
