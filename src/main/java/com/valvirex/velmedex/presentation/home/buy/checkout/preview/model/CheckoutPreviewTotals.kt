/*
 * Holds the preformatted display strings for a checkout preview's totals. Item total, its
 * description, tax, gift-card description and total cost are required, and every other line
 * defaults to null.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.model

data class CheckoutPreviewTotals(
    val itemTotalDescription: String,
    val itemTotal: String,
    val savings: String? = null,
    val discountValue: String? = null,
    val promosDescription: String? = null,
    val promosValue: String? = null,
    val rewardsValue: String? = null,
    val shippingCost: String? = null,
    val lantaViaFee: String? = null,
    val tax: String,
    val subTotal: String? = null,
    val giftCardDescription: String,
    val giftCardAmount: String? = null,
    val totalCost: String
)
