/*
 * Sets up the review screen for Klarna. The place-order button either places the order directly or
 * starts the Klarna order flow. The payment mode is fixed to the Klarna edit mode. Errors show a
 * dialog from fixed resources plus mainMessageResource, and dialogs are shown through the
 * DialogControllerImpl delegate.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.review

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode.PaymentMode
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import com.valvirex.common.ui.dialogs.DialogModel

class KlarnaReviewTypeStrategy(
    private val placeOrder: PlaceOrder,
    private val isKlarnaAppliedInCheckout: Boolean,
    private val viewLifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    private val mainMessageResource: Int
) : ReviewTypeStrategy, DialogController by DialogControllerImpl() {

    override fun getPlaceOrderButtonAction(
        checkout: Checkout,
        isLoading: (Boolean) -> Unit,
        shouldRetryVendorSdk: Boolean
    ): () -> Unit {
        return {
            // The choice is made at press time. The order is placed directly only if Klarna is
            // already applied and no vendor SDK retry was requested when the action was built;
            // otherwise executeKlarnaOrder runs.
            if (isKlarnaAppliedInCheckout && !shouldRetryVendorSdk) {
                placeOrder.placeOrder()
            } else {
                placeOrder.executeKlarnaOrder()
            }
        }
    }

    override val paymentMode: PaymentMode = PaymentMode.PAYMENT_KLARNA_EDIT_MODE

    /**
     * The message argument is ignored; the body always comes from mainMessageResource.
     */
    override fun showErrorPopup(message: String) {
        showInformationDialog(
            navController,
            DialogModel(
                R.string.text_place_order_popup_error_title,
                mainMessageResource,
                R.string.text_place_order_popup_error_button,
            ),
            viewLifecycleOwner,
        )
    }
}
