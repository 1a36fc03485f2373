/*
 * Turns checkout data or placed-order data into the confirmation list item that shows the total
 * paid, the payment method and a savings breakdown. The inherited helper
 * getCommonOrderSummaryDataForABTest first gathers the shared order summary, payment data and
 * prepared texts. This mapper then formats that result for display. Amounts become dollar strings,
 * and labels are put in sentence case. Savings, promos, rewards and gift cards are shown through
 * getNegativeValue, and the state regulatory fee through getPositiveValue.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.ordersummary

import android.content.Context

import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.common.extension.getNegativeValue
import com.valvirex.velmedex.presentation.home.buy.common.extension.getPositiveValue
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

/**
 * The card validator only goes to the base section. The context resolves string resources and is
 * also passed to the shared-data helper.
 */
class OrderSummarySavingsBreakdown(
    cardValidatorImpl: CardValidatorImpl,
    private val context: Context
) : BaseOrderSummarySection(cardValidatorImpl) {
    /**
     * Always returns an item and never null. Any input type other than the two checkout models
     * becomes a separator.
     */
    override fun mapOrderSummarySection(
        input: OrderSummaryData
    ): NewOrderConfirmationItem {
        // Each branch smart-casts input, so the helper is called with the concrete type. For any
        // other OrderSummaryData the method returns at once with a separator that has zero
        // vertical padding, and no summary is built.
        val commonData = when (input) {
            is Checkout -> getCommonOrderSummaryDataForABTest(context, input)

            is CheckoutPlaceOrder -> getCommonOrderSummaryDataForABTest(context, input)

            else -> return NewOrderConfirmationItem.OrderConfirmationSeparatorItem(dimenRes = 0.dp)
        }
        // Inside with, orderSummary, paymentData, itemTotalDesc, shippingCost,
        // subtotalBeforeGiftCards and giftCardText all come from commonData.
        with(commonData) {
            // The same formatted total appears twice: once inside the "total paid" header string
            // and again as the breakdown total. shippingCost, subtotalBeforeGiftCards and
            // giftCardText are used as the helper built them, with no more formatting.
            return NewOrderConfirmationItem.OrderConfirmationOrderSummarySavingsBreakdownItem(
                context.getString(
                    R.string.text_order_summary_total_paid,
                    orderSummary.total.dollarFormat()
                ).toCase(CaseType.SENTENCE),
                paymentData.paymentIcon,
                paymentData.paymentMethod.toCase(CaseType.SENTENCE),
                TotalsContainerSavingsBreakdownItem(
                    itemTotalDescription = itemTotalDesc.toCase(CaseType.SENTENCE),
                    showInfoIcon = orderSummary.showInfoIcon,
                    itemTotal = orderSummary.subTotal.dollarFormat(),
                    savings = orderSummary.savings.getNegativeValue(),
                    discountValue = orderSummary.savingsSummary.discountPricingSavings.getNegativeValue(),
                    promosDescription = context.getString(
                        R.string.text_order_summary_promos,
                        orderSummary.savingsSummary.promoCount
                    ),
                    promosValue = orderSummary.savingsSummary.promoSavings.getNegativeValue(),
                    rewardsValue = orderSummary.savingsSummary.rewards.getNegativeValue(),
                    shippingCost = shippingCost,
                    lantaViaFee = orderSummary.lantaViaFee.getPositiveValue(),
                    tax = orderSummary.estimatedTax.dollarFormat(),
                    subTotal = subtotalBeforeGiftCards,
                    giftCardDescription = giftCardText,
                    giftCardAmount = orderSummary.giftCards.getNegativeValue(),
                    totalCost = orderSummary.total.dollarFormat()
                )
            )
        }
    }
}
