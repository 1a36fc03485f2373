/*
 * Turns a domain Checkout into the ordered list of rows for a checkout preview screen.
 * mapToUiState creates one mutable list and passes it through the section builders in a fixed
 * order: guest rows, then shipping and/or pickup rows chosen by the pickup order type, then
 * payment, then the order summary. The summary converts order-summary amounts into display strings
 * with dollarFormat, getNegativeValue and getPositiveValue. Localized text is resolved through
 * getStringOrEmpty on a weak reference, so the mapper does not keep the Context strongly
 * reachable.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapperInterface
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem.CheckoutPreviewHeaderItem
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem.CheckoutPreviewOrderSummarySavingsBreakdownItem
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem.CheckoutPreviewPaymentItem
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem.CheckoutPreviewPickupItem
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem.CheckoutPreviewShippingItem
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.OrderType
import com.valvirex.velmedex.presentation.home.buy.common.extension.getNegativeValue
import com.valvirex.velmedex.presentation.home.buy.common.extension.getPositiveValue
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import java.lang.ref.WeakReference

/**
 * Text shown in place of a dollar amount when the shipping cost equals FREE_VALUE.
 */
private const val FREE = "FREE"

/**
 * Shipping is matched against this by exact equality, so a small nonzero cost such as 0.01 is
 * still dollar-formatted.
 */
private const val FREE_VALUE = 0.0

/**
 * Servicio con la lógica del formato de los items
 */
class CheckoutPreviewUiMapper(
    context: Context,
    private val  checkoutPreviewGuestUiMapper: CheckoutPreviewGuestUiMapperInterface
) {
    /**
     * Every localized string in the summary is read through this reference, not through the
     * constructor's context.
     */
    private val contextRef = WeakReference(context)

    /**
     * The list order is the on-screen order. For OmniOrder it yields 10 rows: guest header, guest,
     * shipping header, shipping, pickup header, pickup, payment header, payment, summary header
     * and summary. OnlyShipping and OnlyPickup each yield 8. costUntilFreeShipping only reaches
     * the guest row.
     */
    fun mapToUiState(checkout: Checkout, costUntilFreeShipping: Double): List<CheckoutPreviewItem> {
        val checkoutPreviewItems = mutableListOf<CheckoutPreviewItem>()
        val bagType = checkout.pickUpOrderType

        // The guest rows are always added first, whatever the bag type.
        buildGuestSection(checkoutPreviewItems, costUntilFreeShipping, bagType)
        // OmniOrder passes both this check and the pickup check below, so it gets both sections.
        if (bagType == PickupOrderType.OnlyShipping || bagType == PickupOrderType.OmniOrder) {
            buildShippingSection(checkoutPreviewItems)
        }
        if (bagType == PickupOrderType.OnlyPickup || bagType == PickupOrderType.OmniOrder) {
            buildPickupSection(checkoutPreviewItems)
        }
        buildPaymentItem(checkoutPreviewItems)
        buildSummaryItem(checkoutPreviewItems, checkout)
        return checkoutPreviewItems
    }

    /**
     * Adds the guest mapper's fixed header item, then a guest row built from the remaining
     * free-shipping amount and the bag type.
     */
    private fun buildGuestSection(
        items: MutableList<CheckoutPreviewItem>,
        costUntilFreeShipping: Double,
        bagType: PickupOrderType
    ) {
        items.add(checkoutPreviewGuestUiMapper.getHeaderItem())
        items.add(checkoutPreviewGuestUiMapper.getGuestItem(costUntilFreeShipping, bagType))
    }

    /**
     * Section headers here and in the pickup and payment builders pass false; only the order
     * summary header passes true.
     */
    private fun buildShippingSection(items: MutableList<CheckoutPreviewItem>) {
        items.add(
            CheckoutPreviewHeaderItem(
                R.string.text_checkout_preview_shipping_header,
                false
            )
        )
        items.add(CheckoutPreviewShippingItem)
    }

    private fun buildPickupSection(items: MutableList<CheckoutPreviewItem>) {
        items.add(
            CheckoutPreviewHeaderItem(
                R.string.text_checkout_preview_pickup_header,
                false
            )
        )
        items.add(CheckoutPreviewPickupItem)
    }

    private fun buildPaymentItem(items: MutableList<CheckoutPreviewItem>) {
        items.add(
            CheckoutPreviewHeaderItem(
                R.string.text_checkout_preview_payment_savings_header,
                false
            )
        )
        items.add(CheckoutPreviewPaymentItem)
    }


    /**
     * Builds the header and one savings-breakdown row from checkout.orderSummary. Discounts,
     * promos, rewards and gift cards go through getNegativeValue, and the state regulatory fee
     * goes through getPositiveValue.
     */
    private fun buildSummaryItem(items: MutableList<CheckoutPreviewItem>, checkout: Checkout) {


        items.add(
            CheckoutPreviewHeaderItem(
                R.string.text_checkout_preview_order_summary_header,
                true
            )
        )

        // The item count is passed as the format argument of the localized item-total text.
        val itemsCount = contextRef.getStringOrEmpty(
            R.string.text_order_summary_item_total,
            checkout.itemTotalCount
        )

        val itemsTotal = checkout.orderSummary.subTotal.dollarFormat()

        val savings =
            checkout.orderSummary.savings.getNegativeValue()

        val discountPricingSavings =
            checkout.orderSummary.savingsSummary.markdowns.getNegativeValue()

        // The promo label is built from promoCount, separately from the promo savings amount
        // below.
        val promos = contextRef.getStringOrEmpty(
            R.string.text_order_summary_promos,
            checkout.orderSummary.savingsSummary.promoCount
        )

        val promotionSavings =
            checkout.orderSummary.savingsSummary.promos.getNegativeValue()

        val rewards =
            checkout.orderSummary.savingsSummary.rewards.getNegativeValue()

        // A pickup-only order is detected by comparing the order type id with
        // OrderType.ONLY_PICKUP_BAG.pickup. In that case shipping comes back null.
        val shipping = formatShippingCost(
            shipping = checkout.orderSummary.shipping,
            isPickup = checkout.pickUpOrderType.id == OrderType.ONLY_PICKUP_BAG.pickup
        )

        // This is null unless a shipping method is marked selected and has a non-empty name.
        val shippingOptions = buildShippingOptionText(checkout)

        val lantaViaFee =
            checkout.orderSummary.lantaViaFee.getPositiveValue()

        val subTotal = checkout.orderSummary.subTotal.dollarFormat()

        val giftCardDiscount =
            checkout.orderSummary.giftCards.getNegativeValue()

        val totalCost = checkout.orderSummary.total.dollarFormat()

        // The loading flag is fixed at false and the helper text is always empty.
        items.add(
            CheckoutPreviewOrderSummarySavingsBreakdownItem(
                TotalsContainerSavingsBreakdownItem(
                    itemTotalDescription = itemsCount,
                    showInfoIcon = false,
                    itemTotal = itemsTotal,
                    savings = savings,
                    discountValue = discountPricingSavings,
                    promosDescription = promos,
                    promosValue = promotionSavings,
                    rewardsValue = rewards,
                    shippingCost = shipping,
                    shippingOption = shippingOptions,
                    lantaViaFee = lantaViaFee,
                    subTotal = subTotal,
                    giftCardDescription = contextRef.getStringOrEmpty(R.string.text_order_summary_gift_cards)
                        .toCase(CaseType.SENTENCE),
                    giftCardAmount = giftCardDiscount,
                    totalCost = totalCost
                )
            )
        )
    }

    /**
     * Takes the first selected method. A null method list, no selected method or an empty name all
     * yield null. Otherwise the name is put into the localized shipping-option text and converted
     * to sentence case.
     */
    private fun buildShippingOptionText(checkout: Checkout): String? {
        val selectedName = checkout.shippingMethods?.firstOrNull { it.selected }?.name.orEmpty()

        return if (selectedName.isNotEmpty()) {
            contextRef.getStringOrEmpty(R.string.text_order_summary_shipping_option, selectedName)
                .toCase(CaseType.SENTENCE)
        } else {
            null
        }
    }

    /**
     * For example, a pickup order gives null, a cost of 0.0 gives FREE, and a cost of 5.0 gives
     * 5.0 passed through dollarFormat. The pickup check comes first, so a pickup order never shows
     * FREE.
     */
    private fun formatShippingCost(shipping: Double, isPickup: Boolean): String? {
        if (isPickup){
            return null
        } else{
            return when (shipping) {
                FREE_VALUE -> FREE
                else -> shipping.dollarFormat()
            }
        }



    }
}
