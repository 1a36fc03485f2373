/*
 * Holds the text values for a totals container savings breakdown, plus an info-icon flag. The
 * description, item total, gift card description and total cost must always be given, while every
 * other amount defaults to null.
 */
package com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model

data class TotalsContainerSavingsBreakdownItem(
    val itemTotalDescription: String,
    val showInfoIcon: Boolean,
    val itemTotal: String,
    val savings: String? = null,
    val discountValue: String? = null,
    val promosDescription: String? = null,
    val promosValue: String? = null,
    val rewardsValue: String? = null,
    val shippingCost: String? = null,
    val shippingOption: String? = null,
    val lantaViaFee: String? = null,
    val tax: String? = null,
    val subTotal: String? = null,
    val giftCardDescription: String,
    val giftCardAmount: String? = null,
    val totalCost: String
)
