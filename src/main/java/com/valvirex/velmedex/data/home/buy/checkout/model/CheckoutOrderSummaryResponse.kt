package com.valvirex.velmedex.data.home.buy.checkout.model

/**
 * Only lantaViaFee may be null; every other amount is always present.
 */
data class CheckoutOrderSummaryResponse(
    val subtotal: Double,
    val savings: Double,
    val savingsSummary: CheckoutSavingsSummary,
    val subtotalAfterSavings: Double,
    val shipping: Double,
    val estimatedTax: Double,
    val lantaViaFee: Double?,
    val subtotalBeforeGiftCards: Double,
    val giftCards: Double,
    val total: Double,
    val afterpay: AfterPayInformation
)
