/*
 * Sets up the review screen for Afterpay. The place-order button either places the order directly
 * or starts the Afterpay order flow. The payment mode is fixed to the Afterpay edit mode. Errors
 * show a dialog built from resources given at construction, and all dialog display is delegated to
 * DialogControllerImpl.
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

class AfterpayReviewTypeStrategy(
    private val placeOrder: PlaceOrder,
    private val isAfterpayAppliedInCheckout: Boolean,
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
            // The choice is made when the button is pressed. The order is placed directly only
            // when Afterpay is already applied and no vendor SDK retry was requested when the
            // action was built. Otherwise it goes through executeAfterpayOrder.
            if (isAfterpayAppliedInCheckout && !shouldRetryVendorSdk) {
                placeOrder.placeOrder()
            } else {
                placeOrder.executeAfterpayOrder()
            }
        }
    }

    override val paymentMode: PaymentMode = PaymentMode.PAYMENT_AFTERPAY_EDIT_MODE

    /**
     * The message argument is not used; the dialog body always shows mainMessageResource.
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
