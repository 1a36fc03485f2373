/*
 * Decides how a checkout order gets placed and shows the dialogs that this needs.
 * createPlaceOrderAction inspects the checkout and the selected card, then returns a lambda that
 * runs one of four paths when invoked. If a gift card covers the order, or the selected card's CVV
 * is already validated, the order is placed at once. An expired card opens the expiration-date
 * update dialog. Otherwise the user is asked for a CVV, and that value is handed to the
 * OrderPlacer. All dialog display goes through a NavDialogNavigator, and card details are re-read
 * from the shared view model each time they are needed.
 */
package app.checkout.placeorder

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.dialog.InputType
import app.ui.feedback.DialogNavigator
import app.ui.feedback.NavDialogNavigator
import checkout.expdate.UpdateExpDateDialog
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationCardDetails
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.mobile.bananarepublic.R

// PlaceOrderCallbacks implementation that asks for the CVV or a new expiration date before placing the order
class CheckoutPlaceOrderHandler(
    private val context: Context,
    private val viewLifecycleOwner: LifecycleOwner,
    private val orderPlacer: OrderPlacer,
    private val checkoutViewModel: CheckoutSharedViewModel,
    private val navController: NavController,
    private val cardValidator: CardValidatorImpl
) : PlaceOrderCallbacks, DialogNavigator {

    /**
     * Every dialog this class shows goes through this navigator; the DialogNavigator overrides
     * below only forward to it.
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

    override fun showInputDialog(
        navController: NavController,
        dialogModel: DialogInputModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: ((inputValue: String) -> Unit)?
    ) {
        dialogHelper.showInputDialog(navController, dialogModel, viewLifecycleOwner, onPositiveAction)
    }

    override fun showError(message: String) {
        val dialogModel = DialogModel(
            titleResource = R.string.text_place_order_popup_error_title,
            mainMessageString = message,
            positiveButtonTextResource = R.string.text_place_order_popup_error_button
        )
        // No positive action is passed and the negative action is left to the interface default,
        // so pressing the button runs no follow-up code from this class.
        showInformationDialog(navController, dialogModel, viewLifecycleOwner, null)
    }

    /**
     * The branch is chosen now, when the action is built, and the returned lambda only runs it
     * later. The gift-card check comes first, so card details are never fetched when it passes.
     * The expiry check comes before the CVV check, so an expired card with a validated CVV still
     * goes to the update dialog.
     */
    override fun createPlaceOrderAction(checkout: Checkout, setLoading: ((Boolean) -> Unit)?): () -> Unit {
        return when {
            checkout.giftCardCoversOrderPayment -> {
                { orderPlacer.placeOrder() }
            }
            else -> {
                val cardDetails = checkoutViewModel.getOrderConfirmationCardDetails(cardValidator)
                when {
                    cardDetails.isCardExpired -> {
                        createCardExpiredAction(cardDetails, setLoading)
                    }
                    // This is false when paymentMethods is null, when no method is selected or
                    // when the selected method has no card, and each of those cases falls through
                    // to the CVV prompt.
                    checkout.paymentMethods?.firstOrNull { it.isSelected }?.card?.validatedCvv == true -> {
                        { orderPlacer.placeOrder() }
                    }
                    else -> {
                        // need the CVV number
                        { showCvvDialog() }
                    }
                }
            }
        }
    }

    /**
     * This is public and re-reads card details at display time, so it reflects the current
     * selected card rather than the one seen when the action was built.
     */
    fun showCvvDialog() {
        val cardDetails = checkoutViewModel.getOrderConfirmationCardDetails(cardValidator)
        showInputDialog(
            navController = navController,
            dialogModel = buildCvvDialog(cardDetails),
            viewLifecycleOwner = viewLifecycleOwner,
            onPositiveAction = ::placeOrder
        )
    }

    /**
     * cvvLength feeds both the hint text and maxLength. For example, with a cvvLength of 4 the
     * numeric field accepts at most 4 masked digits.
     */
    private fun buildCvvDialog(cardDetails: OrderConfirmationCardDetails): DialogInputModel {
        val message = context.getString(
            R.string.text_place_order_confirm_cvv_dialog_message,
            cardDetails.lastFour
        )
        val bottomHint = context.getString(
            R.string.text_place_order_confirm_cvv_dialog_bottom_hint,
            cardDetails.cvvLength
        )
        return DialogInputModel(
            title = R.string.text_place_order_confirm_cvv_dialog_title,
            positiveButton = R.string.text_submit_dialog_button,
            hint = R.string.text_place_order_confirm_cvv_dialog_hint,
            messageString = message,
            bottomHint = bottomHint,
            inputType = InputType.INPUT_NUMERIC,
            maxLength = cardDetails.cvvLength,
            isPassword = true
        )
    }

    /**
     * The card name is resolved only when the returned lambda runs. The dialog's result updates
     * the card's expiration date and does not place the order.
     */
    private fun createCardExpiredAction(
        cardDetails: OrderConfirmationCardDetails,
        setLoading: ((isLoading: Boolean) -> Unit)?
    ): () -> Unit = {
        val backendCardIconRes = cardValidator.getBackendCardIconRes(cardDetails.cardType)
        val cardName = context.getString(backendCardIconRes)
        UpdateExpDateDialog.show(
            context = context,
            cardId = cardDetails.cardId,
            cardName = cardName,
            lastFour = cardDetails.lastFour,
            cvvLength = cardDetails.cvvLength
        ) { cardId, expDate, cvv -> submitCardPayment(cardId, expDate, cvv, setLoading) }
    }

    /**
     * The entered CVV is passed to placeOrderWithCvv as typed, with no length or format check
     * here.
     */
    private fun placeOrder(cvv: String) {
        orderPlacer.placeOrderWithCvv(cvv)
    }

    /**
     * With a null cardId nothing happens: the expiration date is not updated, setLoading is not
     * called and no error is shown.
     */
    private fun submitCardPayment(
        cardId: String?,
        expDate: String,
        cvv: String,
        setLoading: ((loading: Boolean) -> Unit)?
    ) {
        cardId?.let {
            checkoutViewModel.updateCardExpirationDate(
                cardId = it,
                expDate = expDate,
                cvv = cvv,
                progressCallback = setLoading
            )
        }
    }
}
