/*
 * Holds the order totals, savings and payments shown before placing an order, and derives the
 * digital wallet type from the wallet payments.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderSummary(
    val itemTotalCount: Int,
    val total: Double,
    val payments: PlaceOrderPayments,
    val itemsSubtotal: Double,
    val totalSavings: Double,
    val savingsSummary: PlaceOrderSavingsSummary,
    val shipping: Double,
    val estimatedTax: Double,
    val lantaViaFee: Double,
    val subtotal: Double,
    val subtotalBeforeGiftCards: Double,
    val giftCards: Double
) {
    fun getDigitalWalletType(): DigitalWalletType? {
        // Only the first wallet counts; its upper-cased payment type must match a constant name
        // exactly, or valueOf throws.
        return payments.digitalWallet.firstOrNull()?.paymentType?.uppercase()
            ?.let { DigitalWalletType.valueOf(it) }
    }
}
