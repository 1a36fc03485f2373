/*
 * Review-screen strategy whose button action always places the order directly, whatever the
 * checkout or retry flag. The payment mode comes from the caller, so the same class can be built
 * for different modes. Errors show an information dialog through the DialogControllerImpl
 * delegate, built from the constructor's message resource.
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

class VendorReviewTypeStrategy(
    private val placeOrder: PlaceOrder,
    private val viewLifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    override val paymentMode: PaymentMode,
    @StringRes private val mainMessageResource: Int
) : ReviewTypeStrategy, DialogController by DialogControllerImpl() {
    override fun getPlaceOrderButtonAction(
        checkout: Checkout,
        isLoading: (Boolean) -> Unit,
        shouldRetryVendorSdk: Boolean
    ): () -> Unit {
        return {
            // Relies on the interface defaults, so cvv and digitalWalletRequest are both null.
            placeOrder.placeOrder()
        }
    }

    /**
     * Uses the same dialog layout as the PayPal strategy: fixed title and button, with the body
     * from mainMessageResource.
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
