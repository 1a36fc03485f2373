/*
 * Places the order for a payment-mode flow without any card or CVV checks. On error it shows a
 * dialog with fixed text, and that dialog's button runs the supplied back-pressed callback. This
 * class takes a Checkout and a loading callback only to satisfy PlaceOrderCallbacks, and it
 * ignores both.
 */
package app.checkout.placeorder

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.ui.feedback.DialogNavigator
import app.ui.feedback.NavDialogNavigator
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode.PaymentMode
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.mobile.bananarepublic.R

/**
 * Implementation of PlaceOrderCallbacks that places the order directly
 * and goes back through the back-pressed callback on error
 */
class PaymentModeErrorHandler(
    private val orderPlacer: OrderPlacer,
    private val viewLifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    private val backPressedCallback: OnBackPressedCallback,
    private val paymentMode: PaymentMode,
    private val mainMessageResource: Int,
) : PlaceOrderCallbacks, DialogNavigator {

    /**
     * Every dialog this class shows goes through this navigator; the override below only forwards
     * to it.
     */
    private val dialogHelper = NavDialogNavigator()

    override fun showInformationDialog(
        navController: NavController,
        dialogModel: com.valvirex.common.ui.dialogs.DialogModel,
        viewLifecycleOwner: androidx.lifecycle.LifecycleOwner,
        onPositiveAction: (() -> Unit)?,
        onNegativeAction: (() -> Unit)?
    ) {
        dialogHelper.showInformationDialog(navController, dialogModel, viewLifecycleOwner, onPositiveAction, onNegativeAction)
    }

    /**
     * The message argument is ignored, so every error shows the same text from
     * mainMessageResource. Pressing the positive button invokes handleOnBackPressed directly, so
     * the navigation is whatever that callback does.
     */
    override fun showError(message: String) {
        val dialogModel = DialogModel(
            titleResource = R.string.text_place_order_popup_error_title,
            mainMessageResource = mainMessageResource,
            positiveButtonTextResource = R.string.text_place_order_popup_error_button_go_my_bag
        )
        showInformationDialog(
            navController = navController,
            dialogModel = dialogModel,
            viewLifecycleOwner = viewLifecycleOwner,
            onPositiveAction = backPressedCallback::handleOnBackPressed
        )
    }

    /**
     * This ignores the checkout and setLoading, so it never shows a loading state or a CVV prompt.
     */
    override fun createPlaceOrderAction(checkout: Checkout, setLoading: ((Boolean) -> Unit)?): () -> Unit {
        return {
            orderPlacer.placeOrder()
        }
    }
}
