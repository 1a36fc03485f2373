/*
 * Turns a domain Checkout into the order-summary row of the accelerated checkout review screen.
 * getOrderSummarySection reads the checkout's order-summary totals and formats them as display
 * strings. It also picks the shipping label and cost line, then packs everything into a
 * CheckoutOrderSummary. Subclasses build the actual MelteNexItem from that summary
 * through getOrderSummaryUi. Localised strings are looked up through a weakly held Context.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.extensions.hasMarketplaceItems
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.model.CheckoutOrderSummary
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.OrderType
import com.valvirex.velmedex.presentation.home.buy.common.extension.getNegativeValue
import com.valvirex.velmedex.presentation.home.buy.common.extension.getPositiveValue
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.toCamelCase
import java.lang.ref.WeakReference

private const val BACKORDER_GROUP_TYPE = "gap-backorder"
private const val SINGLE_GROUP = 1
private const val FREE = "FREE"
private const val FREE_VALUE = 0.0
private const val ZERO = 0

internal abstract class BaseCheckoutOrderSummaryUiMapper(
    context: Context,
) : CheckoutOrderSummaryUiMapperStrategy {

    /**
     * Held weakly, so this mapper does not keep the Context from being garbage collected; every
     * string lookup goes through getStringOrEmpty with this reference.
     */
    private val contextRef = WeakReference(context)

    override fun getOrderSummarySection(checkout: Checkout): MelteNexItem {
        with(checkout.orderSummary) {
            val checkoutGroups = checkout.checkoutGroups
            // A shipping option is only looked up when all groups share one group type that is not
            // the backorder type. For example, two groups both typed X give one distinct type and
            // a lookup, while X plus "gap-backorder" give null.
            val groupTypes = checkoutGroups.map { it.groupType }.distinct()
            val singleShippingMethod = if (!groupTypes.contains(BACKORDER_GROUP_TYPE) &&
                groupTypes.size == SINGLE_GROUP
            ) {
                findSelectedShippingMethod(checkout.checkoutGroups)
            } else {
                null
            }
            // Camel-cased name of the commonly selected method, or an empty string when no such
            // method was found.
            val shippingOption = singleShippingMethod?.name?.toCamelCase().orEmpty()

            // Totals come from checkout.orderSummary through the with block; shippingCost and
            // subTotal can be null, following the helpers below.
            return getOrderSummaryUi(
                CheckoutOrderSummary(
                    itemTotalDescription = getItemTotalDescription(checkout).toCase(CaseType.SENTENCE),
                    isSubtotalProcessingIconEnabled = checkout.hasMarketplaceItems(),
                    itemTotal = subTotal.dollarFormat(),
                    savings = savings,
                    savingsSummary = savingsSummary,
                    shippingCost = getShippingCost(shipping, checkout),
                    shippingOption = shippingOption,
                    lantaViaFee = lantaViaFee.getPositiveValue(),
                    tax = estimatedTax.dollarFormat(),
                    subTotal = getSubTotal(subtotalBeforeGiftCards),
                    giftCardDescription = getStringOrEmpty(contextRef, R.string.text_order_summary_gift_cards).toCase(CaseType.SENTENCE),
                    giftCardAmount = giftCards.getNegativeValue(),
                    totalCost = total.dollarFormat(),
                )
            )
        }
    }

    /**
     * Marketplace checkouts get a fixed subtotal-and-processing label; otherwise the item-total
     * label is filled with the checkout's item count.
     */
    private fun getItemTotalDescription(checkout: Checkout): String {
        return if (checkout.hasMarketplaceItems()) {
            getStringOrEmpty(contextRef, R.string.text_order_summary_subtotal_and_processing)
        } else {
            getStringOrEmpty(contextRef, R.string.text_order_summary_item_total, checkout.itemTotalCount)
        }
    }

    /**
     * Each group contributes its first selected method with a non-blank getItByDate, and groups
     * without one are skipped. Any differing date gives null. For example, dates D1 and D1 return
     * the second group's method, while D1 and D2, or D1, D2 and D1, return null.
     */
    private fun findSelectedShippingMethod(checkoutGroups: List<CheckoutGroup>): ShippingMethod? {
        var selectedMethod: ShippingMethod? = null
        for (checkoutGroup in checkoutGroups) {
            val method = checkoutGroup.shippingMethods?.firstOrNull { it.selected } ?: continue
            if (method.getItByDate.isBlank()) continue
            // A method with a different delivery date means there is no single option
            selectedMethod = if (selectedMethod != null && selectedMethod.getItByDate != method.getItByDate) {
                return null
            } else {
                method
            }
        }
        return selectedMethod
    }

    /**
     * Null for pickup-only orders, the literal "FREE" when shipping is exactly 0.0, otherwise the
     * dollar-formatted amount; any non-zero value, however small, is formatted rather than shown
     * as free.
     */
    private fun getShippingCost(
        shipping: Double,
        checkout: Checkout
    ) =
        if (checkout.pickUpOrderType.id == OrderType.ONLY_PICKUP_BAG.pickup) null
        else if (shipping == FREE_VALUE) FREE
        else shipping.dollarFormat()

    /**
     * Null when the pre-gift-card subtotal is exactly zero, otherwise the formatted amount.
     */
    private fun getSubTotal(subtotalBeforeGiftCards: Double): String? {
        return if (subtotalBeforeGiftCards != ZERO.toDouble()) {
            subtotalBeforeGiftCards.dollarFormat()
        } else {
            null
        }
    }

    /**
     * Not called in this class; returns the promos label with the count only when both promoCount
     * and savings are non-zero, otherwise null.
     */
    fun getPromosDescriptionText(promoCount: Int, savings: Double): String? {
        return if (promoCount != ZERO && savings != ZERO.toDouble()) {
            getStringOrEmpty(contextRef, R.string.text_order_summary_promos, promoCount)
        } else {
            null
        }
    }

    /**
     * Each strategy turns the prepared summary into the review-list item here.
     */
    abstract fun getOrderSummaryUi(checkoutOrderSummary: CheckoutOrderSummary): MelteNexItem
}
