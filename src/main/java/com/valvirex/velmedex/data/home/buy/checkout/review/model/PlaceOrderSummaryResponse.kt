/*
 * Holds the numbers for a placed order's summary: an item count, several Double amounts, and
 * nested payment and savings summary objects.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderSummaryResponse(
    val itemTotalCount: Int,
    val total: Double,
    val payments: PlaceOrderPaymentsResponse,
    val itemsSubtotal: Double,
    val totalSavings: Double,
    val savingsSummary: PlaceOrderSavingsSummaryResponse,
    val shipping: Double,
    val estimatedTax: Double,
    val lantaViaFee: Double,
    val subtotal: Double,
    val subtotalBeforeGiftCards: Double,
    val giftCards: Double,
)
