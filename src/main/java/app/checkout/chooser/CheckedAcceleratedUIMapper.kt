/*
 * Turns a saved payment method into a chooser row, checked or unchecked, according to the method's
 * own isSelected flag. toChooserItem formats the method once through PaymentMethodFormatter and
 * works out whether the tender-shift message shows. It then hands both to one of two builders that
 * fill the same fields from the formatted result. Both builders put the checked or unchecked
 * accessibility string before the card text, so a screen reader hears the state before the card
 * details.
 */
package app.checkout.chooser

import android.content.Context
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R
import app.bag2.CheckoutFlags
import app.bag.cart.PaymentMethodFormatter
import java.lang.ref.WeakReference
import payment.PaymentMethod
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class CheckedAcceleratedUIMapper(
    context: Context,
    private val paymentMethodItemCheckedFormatter: PaymentMethodFormatter,
    private val checkoutFeatureFlagsHelper: CheckoutFlags,
    private val cardValidatorImpl: CardValidatorImpl
) {

    /**
     * Held through a WeakReference so the mapper does not keep the context alive. The state
     * strings are read through it on every call rather than stored.
     */
    private val context = WeakReference(context)

    private fun checkedDescription(): String = context.getStringOrEmpty(R.string.text_accessibility_checked)

    private fun uncheckedDescription(): String = context.getStringOrEmpty(R.string.text_accessibility_not_checked)

    /**
     * Joins the state word and the card text with one space, for example the checked string, a
     * space, then the cardInfo value.
     */
    private fun accessibilityLabel(isCardSelected: Boolean, cardInfo: String): String =
        "${if (isCardSelected) {
            checkedDescription()
        } else {
            uncheckedDescription()
        }} $cardInfo"

    fun toChooserItem(paymentMethod: PaymentMethod): ChooserItem {
        val formattedPaymentMethod = paymentMethodItemCheckedFormatter.formatPaymentMethod(paymentMethod)

        // Shown only when the payment-message flag is on and the card type is a backend digital
        // card. If either is false, the message stays hidden.
        val isTenderShiftVisible = checkoutFeatureFlagsHelper.isPaymentMessageEnabled &&
            cardValidatorImpl.isBackendDigitalCard(paymentMethod.card.cardType)
        val isSelected = (paymentMethod.isSelected)

        return if (isSelected) {
            createCheckedItem(formattedPaymentMethod, isTenderShiftVisible)
        } else {
            createUncheckedItem(formattedPaymentMethod, isTenderShiftVisible)
        }
    }

    /**
     * Edit mode is always off for both row kinds. The two builders differ only in the row class
     * they create and the state word in the label.
     */
    private fun createCheckedItem(formattedPaymentMethod: PaymentMethodFormatter.FormattedPaymentMethod, isTenderShiftVisible: Boolean): ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod {

        return ChooserItem.ChooserItemCheckedAcceleratedPaymentMethod(
            itemId = formattedPaymentMethod.cardId,
            cardInfo = formattedPaymentMethod.cardInfo,
            accessibilityLabel = accessibilityLabel(true, formattedPaymentMethod.cardInfo),
            isInEditMode = false,
            isTenderShiftVisible = isTenderShiftVisible,
            expirationDate = formattedPaymentMethod.expiredDate,
            cardIcon = formattedPaymentMethod.iconCard,
        )
    }

    private fun createUncheckedItem(formattedPaymentMethod: PaymentMethodFormatter.FormattedPaymentMethod, isTenderShiftVisible: Boolean): ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod {

        return ChooserItem.ChooserItemUncheckedAcceleratedPaymentMethod(
            itemId = formattedPaymentMethod.cardId,
            cardInfo = formattedPaymentMethod.cardInfo,
            accessibilityLabel = accessibilityLabel(false, formattedPaymentMethod.cardInfo),
            isInEditMode = false,
            isTenderShiftVisible = isTenderShiftVisible,
            expirationDate = formattedPaymentMethod.expiredDate,
            cardIcon = formattedPaymentMethod.iconCard
        )
    }
}
