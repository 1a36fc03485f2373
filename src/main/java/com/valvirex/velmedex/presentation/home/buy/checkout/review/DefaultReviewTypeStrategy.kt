/*
 * Decides what the place-order button does when paying by card or gift card.
 * getPlaceOrderButtonAction checks gift card coverage first, then card expiry, then whether a CVV
 * is available. It returns a lambda that places the order, opens the expiry-update dialog or opens
 * the CVV dialog. The CVV dialog sends the entered value back through placeOrder, and the expiry
 * dialog's result goes to the shared view model.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.review

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Card
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.UpdateExpDateDialogFactory
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.OrderConfirmationCardDetails
import com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode.PaymentMode
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogInputType
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.common.utils.extensions.getCheckoutFormatDate

class DefaultReviewTypeStrategy(
    private val context: Context,
    private val viewLifecycleOwner: LifecycleOwner,
    private val placeOrder: PlaceOrder,
    private val checkoutSharedViewModel: CheckoutSharedViewModel,
    private val navController: NavController,
    private val cardValidatorImpl: CardValidatorImpl,
    private val newCardAddedCvvUseCase: NewCardAddedCvvUseCase
) : DefaultPlaceOrder, DialogController by DialogControllerImpl() {

    override fun getPlaceOrderButtonAction(
        checkout: Checkout,
        isLoading: (Boolean) -> Unit,
        shouldRetryVendorSdk: Boolean
    ): () -> Unit {
        // When gift cards cover the whole payment no card checks are needed, so the order is
        // placed without a CVV.
        if (checkout.giftCardCoversOrderPayment) {
            return { placeOrder.placeOrder() }
        }

        // Expiry is read from the shared view model's card details before the checkout's payment
        // methods are looked at. An expired card makes the button open the update dialog instead
        // of ordering.
        val cardDetails = checkoutSharedViewModel.getCardDetails(cardValidatorImpl)
        if (cardDetails.isCardExpired) {
            return getDateExpiredModelShowAction(cardDetails, isLoading)
        }
        // Takes the first payment method flagged selected. A null list or no selected method
        // leaves card null.
        val selectedPaymentMethod = checkout.paymentMethods?.find { it.selected }
        val card: Card? = selectedPaymentMethod?.card

        // A missing card or id becomes an empty string, so the stored-CVV lookup still runs.
        val cardId = card?.id.orEmpty()
        val cvvValue: String? = newCardAddedCvvUseCase.getStoredCvv(cardId)
        val validatedCvv: Boolean = card?.validatedCvv ?: false

        // Orders directly when a non-empty CVV is stored for this card or the card is already
        // CVV-validated. The stored value is passed along even if null; for example, no stored CVV
        // with validatedCvv true calls placeOrder(null). Otherwise the button asks for the CVV
        // first.
        return if (cvvValue?.isNotEmpty() == true || validatedCvv) {
            { placeOrder.placeOrder(cvvValue) }
        } else {
            { showCvvDialog() }
        }
    }

    override val paymentMode: PaymentMode = PaymentMode.PAYMENT_EDIT_MODE

    /**
     * The caller's message is shown as the description text, with no message resource.
     */
    override fun showErrorPopup(message: String) {
        showInformationDialog(
            navController,
            DialogModel(
                R.string.text_place_order_popup_error_title,
                null,
                R.string.text_place_order_popup_error_button,
                null,
                mainMessageString = message
            ),
            viewLifecycleOwner,
            null,
        )
    }

    /**
     * Card details are read again when the dialog opens, so the last four digits and CVV length
     * match the current card. The submitted input goes to the private placeOrder.
     */
    override fun showCvvDialog() {
        val cardDetails: OrderConfirmationCardDetails =
            checkoutSharedViewModel.getCardDetails(cardValidatorImpl)

        showInputDialog(
            navController,
            getCVVDialogModel(cardDetails),
            viewLifecycleOwner,
            ::placeOrder
        )
    }

    /**
     * Title and footer are formatted with the last four digits and the expected CVV length. Input
     * is numeric and limited to cvvLength characters, and it is cleared each time.
     */
    private fun getCVVDialogModel(cardDetails: OrderConfirmationCardDetails): DialogInputModel {
        val title =
            context.getString(R.string.text_place_order_confirm_cvv_dialog_message, cardDetails.lastFour)
        val footer = context.getString(
            R.string.text_place_order_confirm_cvv_dialog_bottom_hint,
            cardDetails.cvvLength
        )

        return DialogInputModel(
            titleId = R.string.text_place_order_confirm_cvv_dialog_title,
            positiveText = R.string.text_submit_dialog_button,
            hint = R.string.text_place_order_confirm_cvv_dialog_hint,
            title = title,
            footerHint = footer,
            inputType = DialogInputType.INPUT_NUMERIC,
            inputLength = cardDetails.cvvLength,
            shouldClearText = true
        )
    }

    /**
     * Passed as ::placeOrder to the CVV dialog so the typed value is forwarded as the CVV.
     */
    private fun placeOrder(cvv: String) {
        placeOrder.placeOrder(cvv)
    }

    /**
     * The dialog is built only when the returned lambda runs. isLoading is carried through to the
     * update call so the caller can reflect progress.
     */
    private fun getDateExpiredModelShowAction(
        cardDetails: OrderConfirmationCardDetails,
        isLoading: ((Boolean) -> Unit)?
    ): () -> Unit = {
        UpdateExpDateDialogFactory.showDialog(
            context = context,
            cardId = cardDetails.cardId,
            brandedCardTitleText = context.getString(cardValidatorImpl.getBackendCardNameRes(cardDetails.cardType)),
            lastFourDigitsValue = cardDetails.lastFour,
            cvvLength = cardDetails.cvvLength,
            isDefaultCard = cardDetails.defaultCard,
            callBack = { cardId, expDate, cvv, isDefault ->
                updateCardCallback(cardId, expDate, cvv, isDefault, isLoading)
            }
        )
    }

    private fun updateCardCallback(
        cardId: String?,
        expDate: String,
        cvv: String,
        isDefaultCard: Boolean,
        isLoading: ((Boolean) -> Unit)?
    ) {
        // A null card id from the dialog ends the callback with no update. The expiry date is
        // reformatted by getCheckoutFormatDate before it is sent.
        val card = cardId ?: return
        checkoutSharedViewModel.updateCardExpirationDate(
            cardId = card,
            expDate = expDate.getCheckoutFormatDate(),
            cvv = cvv,
            isMakePrimary = isDefaultCard,
            isLoading = isLoading
        )
    }
}
