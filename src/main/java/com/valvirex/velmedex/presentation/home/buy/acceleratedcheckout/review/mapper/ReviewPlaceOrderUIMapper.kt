/*
 * Chooses the state of the review screen's place-order button from section and payment flags.
 * Missing shipping, pickup or payment info turns the button into an add action. A PayPal, Afterpay
 * or Klarna payment shows a vendor button with its logo, and otherwise the button shows the order
 * total. Texts come through a weakly held context, and most are converted to sentence case.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.MelteNexViewModel
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

import java.lang.ref.WeakReference

class ReviewPlaceOrderUIMapper(context: Context) {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun mapToPlaceOrder(
        orderSummaryTotal: Double,
        showEmptyShippingSectionState: Boolean,
        showEmptyPickupSectionState: Boolean,
        showEmptyPaymentMethodState: Boolean,
        completeWithPayPal: Boolean,
        completeWithAfterpay: Boolean,
        completeWithKlarna: Boolean,
        shouldShowCardMemberExclusiveMessage: Boolean
    ): MelteNexViewModel.PlaceOrderButtonState {
        // Branches are checked top to bottom and the first true flag wins. With both shipping and
        // payment empty, the add-shipping button is chosen, and an empty section outranks any
        // vendor flag.
        return when {
            // The three add-action states always pass true and ignore the card member message
            // flag.
            showEmptyShippingSectionState -> MelteNexViewModel.PlaceOrderButtonState.AddShippingButton(
                contextRef.getStringOrEmpty(R.string.text_checkout_shipping_add_address).toCase(CaseType.SENTENCE), true
            )
            showEmptyPickupSectionState -> MelteNexViewModel.PlaceOrderButtonState.AddPickupButton(
                contextRef.getStringOrEmpty(R.string.text_add_pickup_person).toCase(CaseType.SENTENCE), true
            )
            showEmptyPaymentMethodState -> MelteNexViewModel.PlaceOrderButtonState.AddPaymentButton(
                contextRef.getStringOrEmpty(R.string.text_checkout_payment_accelerated_payment_method_add_new).toCase(CaseType.SENTENCE), true
            )
            completeWithPayPal -> {
                // The last argument is the inverse of the card member message flag, as it is in
                // every button after the add actions.
                MelteNexViewModel.PlaceOrderButtonState.PlaceOrderVendorButton(
                    contextRef.getStringOrEmpty(R.string.text_checkout_review_place_order_complete_with).toCase(CaseType.SENTENCE),
                    R.drawable.ic_place_order_paypal,
                    !shouldShowCardMemberExclusiveMessage
                )
            }
            completeWithAfterpay -> {
                MelteNexViewModel.PlaceOrderButtonState.PlaceOrderVendorButton(
                    contextRef.getStringOrEmpty(R.string.text_checkout_review_place_order_complete_with).toCase(CaseType.SENTENCE),
                    R.drawable.ic_place_order_afterpay,
                    !shouldShowCardMemberExclusiveMessage
                )
            }
            completeWithKlarna -> {
                // Unlike the other vendors, Klarna uses the pay-with text and leaves its case
                // unchanged.
                MelteNexViewModel.PlaceOrderButtonState.PlaceOrderVendorButton(
                    contextRef.getStringOrEmpty(R.string.text_checkout_review_place_order_pay_with),
                    R.drawable.ic_place_order_klarna,
                    !shouldShowCardMemberExclusiveMessage
                )
            }
            else -> {
                // The total is inserted into the button text after dollarFormat; this is the only
                // branch that reads orderSummaryTotal.
                MelteNexViewModel.PlaceOrderButtonState.PlaceOrderButton(
                    contextRef.getStringOrEmpty(R.string.text_checkout_review_place_order_button, orderSummaryTotal.dollarFormat()).toCase(CaseType.SENTENCE),
                    !shouldShowCardMemberExclusiveMessage
                )
            }
        }
    }
}
