/*
 * Builds the plain payment-method item with no branded-card message. It is the only shown subclass
 * that forwards the savings-calculator model. The arguments paymentMethods and
 * switchedToBrandedCard are ignored.
 */
package app.checkout.meltenex

import android.content.Context
import android.view.View
import app.checkout2.PaymentMethod2
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import html.PlainTextSpanner

class StandardAcceleratedMapper constructor(
    context: Context,
    cardValidatorImpl: CardValidatorImpl,
    spannableStringProvider: PlainTextSpanner
): AbstractMelteNexMapper(context, cardValidatorImpl, spannableStringProvider) {

    override fun createPaymentMethodSection(
        paymentMethods: List<PaymentMethod2>?,
        switchedToBrandedCard: Boolean,
        creditCardIcon: Int,
        paymentMethodText: String,
        creditCardNotification: MelteNexItem.CreditCardNotification?,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection {
        // The notification view is VISIBLE only when the base class produced an expired-card
        // notification. Otherwise it is GONE.
        return MelteNexItem.PaymentMethodAcceleratedItem(
            paymentMethodIcon = creditCardIcon,
            paymentMethod = paymentMethodText,
            creditCardNotification = creditCardNotification,
            buttonText = buttonText,
            savingsCalculator = uiSavingsCalculatorItem,
            visibility = if (creditCardNotification == null){ View.GONE } else { View.VISIBLE }
        )
    }
}
