/*
 * Supplies the review screen's place-order behaviour for PayPal checkouts. Its button action
 * either places the order directly or first runs the PayPal order flow, depending on how it was
 * built and whether a retry is asked for. Order errors show an information dialog through the
 * DialogControllerImpl delegate, which navigates with the given NavController and is tied to the
 * view lifecycle owner.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.review

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode.PaymentMode
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import com.valvirex.common.ui.dialogs.DialogModel

class PayPalReviewTypeStrategy(
    private val placeOrder: PlaceOrder,
    private val isPayPalAppliedInCheckout: Boolean,
    private val viewLifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    @StringRes private val mainMessageResource: Int
) : ReviewTypeStrategy, DialogController by DialogControllerImpl() {
    override val paymentMode: PaymentMode
        get() = PaymentMode.PAYMENT_PAY_PAL_EDIT_MODE

    override fun getPlaceOrderButtonAction(
        checkout: Checkout,
        isLoading: (Boolean) -> Unit,
        shouldRetryVendorSdk: Boolean
    ): () -> Unit {
        // The condition is checked each time the returned lambda runs, not when the action is
        // built.
        return {
            // The order is placed directly only when PayPal is already applied and no retry is
            // requested. For example, applied=true with retry=true goes to executePayPalOrder.
            if (isPayPalAppliedInCheckout && !shouldRetryVendorSdk) {
                placeOrder.placeOrder()
            } else {
                placeOrder.executePayPalOrder()
            }
        }
    }

    /**
     * The dialog has a fixed title and button, and its body comes from mainMessageResource given
     * at construction.
     */
    override fun showErrorPopup(message: String) {
        showInformationDialog(
            navController,
            DialogModel(
                titleResource = R.string.text_place_order_popup_error_title,
                mainMessageResource = mainMessageResource,
                positiveButtonTextResource = R.string.text_place_order_popup_error_button
            ),
            viewLifecycleOwner
        )
    }
}
