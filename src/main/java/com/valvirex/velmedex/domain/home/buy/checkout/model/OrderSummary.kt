package com.valvirex.velmedex.domain.home.buy.checkout.model

/**
 * Every amount is a non-null Double except lantaViaFee, the only optional charge.
 */
data class OrderSummary(
    val subTotal: Double,
    val savings: Double,
    val savingsSummary: SavingsSummary,
    val subTotalAfterSavings: Double,
    val shipping: Double,
    val estimatedTax: Double,
    val lantaViaFee: Double?,
    val subtotalBeforeGiftCards: Double,
    val giftCards: Double,
    val total: Double,
    val afterPayInformation: AfterPay
)
