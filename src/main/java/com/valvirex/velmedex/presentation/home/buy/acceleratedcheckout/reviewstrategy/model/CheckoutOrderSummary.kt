/*
 * Order-summary values handed from BaseCheckoutOrderSummaryUiMapper to its subclasses. Most
 * amounts arrive as preformatted strings, while savings stays a raw Double next to savingsSummary.
 * Nullable fields are null when that line does not apply.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.model

import com.valvirex.velmedex.domain.home.buy.checkout.model.SavingsSummary

internal data class CheckoutOrderSummary(
    val itemTotalDescription: String,
    val isSubtotalProcessingIconEnabled: Boolean,
    val itemTotal: String,
    val savings: Double,
    val savingsSummary: SavingsSummary,
    val shippingCost: String? = null,
    val shippingOption: String,
    val lantaViaFee: String? = null,
    val tax: String,
    val subTotal: String? = null,
    val giftCardDescription: String,
    val giftCardAmount: String? = null,
    val totalCost: String
)
