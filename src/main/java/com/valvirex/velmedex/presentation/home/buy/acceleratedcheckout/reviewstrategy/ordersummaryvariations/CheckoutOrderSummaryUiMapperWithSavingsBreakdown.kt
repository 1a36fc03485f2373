/*
 * Turns a CheckoutOrderSummary into the order-total review item that shows savings broken down
 * into discounts, promos and rewards. It first picks a shipping label, then passes each savings
 * amount through getNegativeValue, and hands the fields in a fixed order to
 * OrderTotalWithSavingsBreakdownAcceleratedItem. The promo label comes from the inherited
 * getPromosDescriptionText.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.ordersummaryvariations

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.BaseCheckoutOrderSummaryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.model.CheckoutOrderSummary
import com.valvirex.velmedex.presentation.home.buy.common.extension.getNegativeValue
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

import java.lang.ref.WeakReference

/**
 * The variation to display the detailed breakdown for "Discounts" savings, "Promo Savings" and
 * "Rewards" savings
 */
internal class CheckoutOrderSummaryUiMapperWithSavingsBreakdown(context: Context) :
    BaseCheckoutOrderSummaryUiMapper(context) {

    /**
     * The context is held weakly so this mapper does not keep it alive, and all string lookups go
     * through getStringOrEmpty on this reference.
     */
    private val contextRef = WeakReference(context)

    override fun getOrderSummaryUi(checkoutOrderSummary: CheckoutOrderSummary): MelteNexItem {
        val shippingLabelText = with(checkoutOrderSummary) {
            // A non-blank shippingOption is formatted into the shipping-option template and then
            // converted with toCase(SENTENCE). An empty or whitespace-only option falls back to
            // the no-option string.
            if (shippingOption.isNotBlank()) {
                contextRef.getStringOrEmpty(R.string.text_order_summary_shipping_option, shippingOption)
                    .toCase(CaseType.SENTENCE)
            } else {
                contextRef.getStringOrEmpty(R.string.text_order_summary_shipping_no_option)
            }
        }

        return with(checkoutOrderSummary) {
            // The arguments are positional, so their order must match the item's constructor. Null
            // savings amounts stay null through the safe calls rather than becoming zero.
            MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem(
                itemTotalDescription,
                isSubtotalProcessingIconEnabled,
                itemTotal,
                savings.getNegativeValue(),
                savingsSummary.markdowns.getNegativeValue(),
                getPromosDescriptionText(savingsSummary.promoCount, savingsSummary.promos),
                savingsSummary.promos.getNegativeValue(),
                savingsSummary.rewards.getNegativeValue(),
                shippingCost,
                shippingLabelText,
                lantaViaFee,
                tax,
                subTotal,
                giftCardDescription,
                giftCardAmount,
                totalCost
            )
        }
    }
}
