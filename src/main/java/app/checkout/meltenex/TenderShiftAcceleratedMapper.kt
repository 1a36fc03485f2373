/*
 * Builds the tender-shift item for every selected card. It asks the base class for the
 * branded-card message using the caller's switchedToBrandedCard flag. That message is either a
 * switched confirmation or a promoted card with the standard tender-shift text.
 */
package app.checkout.meltenex

import android.content.Context
import android.view.View
import app.checkout2.PaymentMethod2
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import html.PlainTextSpanner

class TenderShiftAcceleratedMapper constructor(
    context: Context,
    cardValidatorImpl: CardValidatorImpl,
    spannableStringProvider: PlainTextSpanner
) : AbstractMelteNexMapper(context, cardValidatorImpl, spannableStringProvider) {

    override fun createPaymentMethodSection(
        paymentMethods: List<PaymentMethod2>?,
        switchedToBrandedCard: Boolean,
        creditCardIcon: Int,
        paymentMethodText: String,
        creditCardNotification: MelteNexItem.CreditCardNotification?,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection {
        // false means the unswitched message is the plain tender-shift string, not the red default
        // one. The section is null only if paymentMethods is null, which cannot happen here
        // because the base class has already found a selected card in the list.
        val brandedCardMessageSection = brandedCardMessageSection(paymentMethods, switchedToBrandedCard, false)
        return MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem(
            creditCardIcon = creditCardIcon,
            paymentMethodText = paymentMethodText,
            creditCardNotification = creditCardNotification,
            buttonText = buttonText,
            brandedMessage = brandedCardMessageSection,
            visibility = if (creditCardNotification == null){ View.GONE } else { View.VISIBLE }
        )
    }
}
