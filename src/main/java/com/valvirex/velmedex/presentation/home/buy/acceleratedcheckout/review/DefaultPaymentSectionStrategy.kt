/*
 * Builds the plain card item for the standard case, with no branded-card messaging. It is the only
 * strategy here that passes the savings calculator item into the section. The other inputs are
 * used as the base class prepared them.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.content.Context
import android.view.View
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.providers.SpannableStringProvider

class DefaultPaymentSectionStrategy(
    context: Context,
    cardValidatorImpl: CardValidatorImpl,
    spannableStringProvider: SpannableStringProvider
) : BasePaymentSectionStrategy(
    context,
    cardValidatorImpl,
    spannableStringProvider
) {
    override fun getPaymentMethodCreditCardAcceleratedItem(
        paymentMethods: List<PaymentMethod>?,
        potentialPoints: Int?,
        switchedToBrandedCard: Boolean,
        creditCardIcon: Int,
        paymentMethodText: String,
        creditCardNotification: MelteNexItem.CreditCardNotification?,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        buttonText: CharSequence
    ): MelteNexItem.PaymentMethodSection {
        // paymentMethods, potentialPoints and switchedToBrandedCard are not used here. The
        // notification area is visible only when the base class built a notification for an
        // expired card.
        return MelteNexItem.PaymentMethodAcceleratedItem(
            creditCardIcon = creditCardIcon,
            paymentMethodText = paymentMethodText,
            creditCardNotification = creditCardNotification,
            buttonText = buttonText,
            uiSavingsCalculatorItem = uiSavingsCalculatorItem,
            paymentMethodNotificationVisibility =
            if (creditCardNotification != null) View.VISIBLE else View.GONE
        )
    }
}
