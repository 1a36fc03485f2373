/*
 * Builds the shared order-summary data for the order confirmation screen, from either a live
 * Checkout or a CheckoutPlaceOrder result. Both overloads of getCommonOrderSummaryDataForABTest
 * copy the raw amounts and savings into plain data classes. They then pass values through the same
 * private formatters for payment text, item-total text, shipping and subtotal, so both sources
 * produce the same CommonOrderSummaryDataForSavingsABTest shape. Card brand names and card images
 * are looked up through the injected CardValidatorImpl, and subclasses supply
 * mapOrderSummarySection.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.ordersummary

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.extensions.hasMarketplaceItems
import com.valvirex.velmedex.domain.extensions.isAfterpayApplied
import com.valvirex.velmedex.domain.extensions.isPayPalApplied
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderFulfillmentDetails
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderPayments
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.OrderSummarySection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.OrderType
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

/**
 * Holds no mutable state besides the injected validator, so its helpers can be called in any order
 * and repeatedly with the same result for the same input.
 */
abstract class BaseOrderSummarySection(private val cardValidatorImpl: CardValidatorImpl) : OrderSummarySection<OrderSummaryData> {

    /**
     * Checkout source: hasMarketplaceItems() drives both showInfoIcon and the item-total wording.
     * The order counts as pickup only when pickUpOrderType's id equals
     * OrderType.ONLY_PICKUP_BAG.pickup, which makes shippingCost null.
     */
    fun getCommonOrderSummaryDataForABTest(context: Context, checkout: Checkout): CommonOrderSummaryDataForSavingsABTest {
        return CommonOrderSummaryDataForSavingsABTest(
            orderSummary = CommonOrderSummaryDataForPlaceOrderFlag(
                subTotal = checkout.orderSummary.subTotal,
                showInfoIcon = checkout.hasMarketplaceItems(),
                total = checkout.orderSummary.total,
                shipping = checkout.orderSummary.shipping,
                giftCards = checkout.orderSummary.giftCards,
                estimatedTax = checkout.orderSummary.estimatedTax,
                lantaViaFee = checkout.orderSummary.lantaViaFee,
                savings = checkout.orderSummary.savings,
                savingsSummary = CommonSavingsDataForPlaceOrderFlag(
                    discountPricingSavings = checkout.orderSummary.savingsSummary.discountPricingSavings,
                    promoSavings = checkout.orderSummary.savingsSummary.promoSavings,
                    markdownsAndPromos = checkout.orderSummary.savingsSummary.markdownsAndPromos,
                    rewards = checkout.orderSummary.savingsSummary.rewards,
                    promoCount = checkout.orderSummary.savingsSummary.promoCount
                )
            ),
            paymentData = getPaymentData(context, checkout),
            itemTotalDesc = formatItemTotalDescription(
                context = context,
                itemCount = checkout.itemTotalCount,
                hasMarketplaceItem = checkout.hasMarketplaceItems()
            ),
            shippingCost = formatShippingCost(
                shipping = checkout.orderSummary.shipping,
                isPickup = checkout.pickUpOrderType.id == OrderType.ONLY_PICKUP_BAG.pickup
            ),
            subtotalBeforeGiftCards = formatSubTotal(checkout.orderSummary.subtotalBeforeGiftCards),
            giftCardText = context.getString(R.string.text_order_summary_gift_cards).toCase(CaseType.SENTENCE)
        )
    }

    /**
     * Place-order source: amounts come from placeOrder.orderSummary, and pickup is decided from
     * the fulfillment details rather than an order-type id.
     */
    fun getCommonOrderSummaryDataForABTest(context: Context, placeOrder: CheckoutPlaceOrder): CommonOrderSummaryDataForSavingsABTest {
        // True when any product in any fulfillment detail has isRewardItem set; an empty
        // fulfillment list gives false.
        val hasMarketplaceItems = placeOrder.orderFulfillmentDetails.any { it.productList.any { it.isRewardItem } }
        return CommonOrderSummaryDataForSavingsABTest(
            orderSummary = CommonOrderSummaryDataForPlaceOrderFlag(
                subTotal = placeOrder.orderSummary.itemsSubtotal,
                showInfoIcon = hasMarketplaceItems,
                total = placeOrder.orderSummary.total,
                shipping = placeOrder.orderSummary.shipping,
                giftCards = placeOrder.orderSummary.giftCards,
                estimatedTax = placeOrder.orderSummary.estimatedTax,
                lantaViaFee = placeOrder.orderSummary.lantaViaFee,
                savings = placeOrder.orderSummary.totalSavings,
                savingsSummary = CommonSavingsDataForPlaceOrderFlag(
                    discountPricingSavings = placeOrder.orderSummary.savingsSummary.discountPricingSavings,
                    promoSavings = placeOrder.orderSummary.savingsSummary.promoSavings,
                    markdownsAndPromos = placeOrder.orderSummary.savingsSummary.markdownsAndPromos,
                    rewards = placeOrder.orderSummary.savingsSummary.rewards,
                    promoCount = placeOrder.orderSummary.savingsSummary.promoCount
                )
            ),
            paymentData = getPaymentData(context, placeOrder.orderSummary.total, placeOrder.orderSummary.payments),
            itemTotalDesc = formatItemTotalDescription(
                context = context,
                itemCount = placeOrder.orderSummary.itemTotalCount,
                hasMarketplaceItem = hasMarketplaceItems
            ),
            shippingCost = formatShippingCost(
                shipping = placeOrder.orderSummary.shipping,
                isPickup = containsOnlyDralatix(placeOrder.orderFulfillmentDetails)
            ),
            subtotalBeforeGiftCards = formatSubTotal(placeOrder.orderSummary.subtotalBeforeGiftCards),
            giftCardText = context.getString(R.string.text_order_summary_gift_cards).toCase(CaseType.SENTENCE)
        )
    }

    /**
     * Picks icon and text in strict priority order: PayPal, then Afterpay, then gift cards
     * covering the whole order, then gift cards plus a selected card, then a selected card alone,
     * otherwise nothing.
     */
    private fun getPaymentData(context: Context, input: Checkout): OrderSummaryPayment {

        // Only the first method flagged selected is used; a null paymentMethods list yields null
        // and skips both card branches.
        val creditCardPaymentMethod = input.paymentMethods?.firstOrNull { it.selected }

        val (paymentIcon, paymentMethod) = when {
            input.isPayPalApplied() -> Pair(
                R.drawable.ic_payment_vendor_paypal,
                context.getString(R.string.text_accelerated_review_paypal_vendor)
            )
            input.isAfterpayApplied() -> Pair(
                R.drawable.ic_payment_vendor_afterpay,
                context.getString(R.string.text_accelerated_review_afterpay_vendor)
            )
            // When gift cards cover the order, no icon is shown even if a card is also selected,
            // because this branch is checked first.
            input.giftCardCoversOrderPayment -> {
                Pair(
                    null,
                    formatGiftCardPaymentDescription(context, input.appliedGiftCards?.map { it.lastFour })
                )
            }
            // Text is the card part, a space, then the gift card part; trim drops any leading or
            // trailing whitespace from the joined string.
            input.appliedGiftCards.isNullOrEmpty().not() && creditCardPaymentMethod != null -> {
                Pair(
                    getCardPaymentIcon(creditCardPaymentMethod.card.cardType),
                    "${buildCardPaymentMethod(context, creditCardPaymentMethod.card.cardType, creditCardPaymentMethod.card.lastFour)} ${formatGiftCardPaymentDescription(context, input.appliedGiftCards?.map { it.lastFour })}".trim()
                )
            }
            creditCardPaymentMethod != null -> {
                Pair(
                    getCardPaymentIcon(creditCardPaymentMethod.card.cardType),
                    buildCardPaymentMethod(context, creditCardPaymentMethod.card.cardType, creditCardPaymentMethod.card.lastFour)
                )
            }
            else -> {
                // Empty text rather than null, since OrderSummaryPayment.paymentMethod is
                // non-nullable.
                Pair(null, "")
            }
        }

        return OrderSummaryPayment(paymentIcon, paymentMethod)
    }

    /**
     * Priority order: the first digital wallet entry, then a total of exactly 0.0 as
     * gift-card-only, then gift card plus card, then card alone, otherwise nothing. Only the first
     * credit card entry is ever used.
     */
    private fun getPaymentData(context: Context, total: Double, payments: PlaceOrderPayments): OrderSummaryPayment {

        return when {
            payments.digitalWallet.isNotEmpty() -> {
                // Uppercasing makes the match case-insensitive, so "PayPal" matches "PAYPAL". An
                // unrecognised wallet type yields no icon and empty text, and never falls through
                // to the card branches.
                val (icon, description) = when (payments.digitalWallet.first().paymentType.uppercase()) {
                    "AFTERPAY" ->
                        Pair(
                            R.drawable.ic_payment_vendor_afterpay,
                            context.getString(R.string.text_accelerated_review_afterpay_vendor)
                        )

                    "PAYPAL" ->
                        Pair(
                            R.drawable.ic_payment_vendor_paypal,
                            context.getString(R.string.text_accelerated_review_paypal_vendor)
                        )

                    "KLARNA" -> {
                        Pair(
                            R.drawable.ic_klarna,
                            context.getString(R.string.text_accelerated_review_klarna_vendor)
                        )
                    }

                    else -> {
                        Pair(null, "")
                    }
                }
                // Destructured pair is rewrapped so every wallet type returns through one
                // constructor call.
                OrderSummaryPayment(icon, description)
            }

            // Exact Double comparison, so only a total of precisely zero takes this branch; with
            // no gift cards the description is empty.
            total == 0.0 -> {
                OrderSummaryPayment(
                    null,
                    formatGiftCardPaymentDescription(context, payments.giftCard.map { it.displayCode })
                )
            }
            // Same layout as the Checkout overload: card text, a space, then the gift card text,
            // trimmed.
            payments.giftCard.isNotEmpty() && payments.creditCard.isNotEmpty() -> {
                OrderSummaryPayment(
                    getCardPaymentIcon(payments.creditCard.first().creditCardType),
                    "${buildCardPaymentMethod(context, payments.creditCard.first().creditCardType, payments.creditCard.first().displayCode)} ${formatGiftCardPaymentDescription(context, payments.giftCard.map { it.displayCode })}".trim()
                )
            }
            payments.creditCard.isNotEmpty() -> {
                OrderSummaryPayment(
                    getCardPaymentIcon(payments.creditCard.first().creditCardType),
                    buildCardPaymentMethod(context, payments.creditCard.first().creditCardType, payments.creditCard.first().displayCode)
                )
            }

            else -> {
                OrderSummaryPayment(null, "")
            }
        }
    }

    /**
     * Joins the localized brand name for cardType with the last digits using one space, e.g. a
     * brand resolving to "Visa" and "1234" gives "Visa 1234".
     */
    private fun buildCardPaymentMethod(context: Context, cardType: String, lastFour: String): String {
        return "${context.getString(cardValidatorImpl.getBackendCardNameRes(cardType))} $lastFour"
    }

    /**
     * Returns a drawable resource id chosen by the validator from the card type string.
     */
    private fun getCardPaymentIcon(cardType: String): Int {
        return cardValidatorImpl.getBackendCardIconRes(cardType)
    }

    /**
     * Null or empty input gives an empty string. Otherwise each code is formatted with the
     * gift-card string resource and joined with the localized "and" surrounded by spaces, e.g.
     * codes A and B give "<gift card A> <and> <gift card B>".
     */
    private fun formatGiftCardPaymentDescription(context: Context, giftCardDisplayCodes: List<String>?): String {
        return if (giftCardDisplayCodes.isNullOrEmpty()) return ""
        else {
            val space = " "
            val and = context.getString(R.string.text_order_summary_and)
            val separator = "$space$and$space"

            giftCardDisplayCodes.joinToString(separator = separator) { giftCardDisplayCode ->
                context.getString(R.string.text_order_summary_gift_card, giftCardDisplayCode)
            }
        }
    }

    /**
     * With marketplace items, a fixed string is used and itemCount is ignored; otherwise the count
     * is inserted into the item-total string.
     */
    private fun formatItemTotalDescription(context: Context, itemCount: Int, hasMarketplaceItem: Boolean): String {
        return if (hasMarketplaceItem) context.getString(R.string.text_order_summary_subtotal_and_processing)
        else context.getString(R.string.text_order_summary_item_total, itemCount)
    }

    /**
     * Pickup returns null before the amount is checked, so a pickup order never shows "FREE". A
     * zero amount gives the literal "FREE", and any other amount is dollar-formatted.
     */
    private fun formatShippingCost(shipping: Double, isPickup: Boolean): String? {
        return when {
            isPickup -> null
            shipping == FREE_VALUE -> "FREE"
            else -> shipping.dollarFormat()
        }
    }

    /**
     * A zero subtotal gives null instead of a formatted "$0.00"-style value; any other value is
     * dollar-formatted.
     */
    private fun formatSubTotal(subTotal: Double): String? {
        return when {
            subTotal == 0.0 -> null
            else -> subTotal.dollarFormat()
        }
    }

    /**
     * all() is true on an empty list, so an order with no fulfillment details counts as
     * pickup-only and gets a null shipping cost.
     */
    private fun containsOnlyDralatix(fulfillmentDetails: List<PlaceOrderFulfillmentDetails>): Boolean {
        return fulfillmentDetails.all { it is PlaceOrderFulfillmentDetails.Dralatix }
    }

    /**
     * paymentIcon is a drawable resource id or null when no icon applies; paymentMethod is display
     * text, possibly empty.
     */
    data class OrderSummaryPayment(
        val paymentIcon: Int?,
        val paymentMethod: String
    )

    /**
     * Combined result of both getCommonOrderSummaryDataForABTest overloads: raw amounts plus
     * preformatted strings, where null strings mean the value was omitted by the formatters.
     */
    data class CommonOrderSummaryDataForSavingsABTest(
        val orderSummary: CommonOrderSummaryDataForPlaceOrderFlag,
        val paymentData: OrderSummaryPayment,
        val itemTotalDesc: String,
        val shippingCost: String?,
        val subtotalBeforeGiftCards: String?,
        val giftCardText: String
    )

    /**
     * Raw numeric amounts copied unchanged from either source; lantaViaFee is the only
     * nullable amount.
     */
    data class CommonOrderSummaryDataForPlaceOrderFlag(
        val subTotal: Double,
        val showInfoIcon: Boolean,
        val total: Double,
        val shipping: Double,
        val giftCards: Double,
        val estimatedTax: Double,
        val lantaViaFee: Double?,
        val savings: Double,
        val savingsSummary: CommonSavingsDataForPlaceOrderFlag
    )

    /**
     * Savings breakdown copied field by field from the source's savingsSummary.
     */
    data class CommonSavingsDataForPlaceOrderFlag(
        val discountPricingSavings: Double,
        val promoSavings: Double,
        val markdownsAndPromos: Double,
        val rewards: Double,
        val promoCount: Int
    )

    /**
     * Each subclass turns OrderSummaryData into a confirmation list item, typically using the
     * helpers above.
     */
    abstract override fun mapOrderSummarySection(
        input: OrderSummaryData
    ): NewOrderConfirmationItem
}
/*
 * Private constants for payment method names, empty text, a free label and a zero amount.
 */

private const val KLARNA = "KLARNA"

private const val PAYPAL = "PAYPAL"

private const val AFTERPAY = "AFTERPAY"

private const val BLANK = ""

private const val FREE = "FREE"

private const val FREE_VALUE = 0.0
