/*
 * Builds the credit card payment section of the accelerated checkout review as the variant that
 * also carries a tender shift message. It reuses getBrandedCardMessageSection from
 * BasePaymentSectionStrategy, which is built on the same context, card validator and spannable
 * string provider passed in here.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.content.Context
import android.view.View

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.providers.SpannableStringProvider

class TenderShiftPaymentSectionStrategy(
    context: Context,
    cardValidatorImpl: CardValidatorImpl,
    spannableStringProvider: SpannableStringProvider

) : BasePaymentSectionStrategy(context, cardValidatorImpl, spannableStringProvider) {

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
        // The payment methods, switched flag and potential points pass straight through, and the
        // third argument is always false for this strategy.
        val brandedCardMessageSection: MelteNexItem.BrandedCardMessageSection? =
            getBrandedCardMessageSection(
                paymentMethods,
                switchedToBrandedCard,
                false,
                potentialPoints
            )

        // The payment form group is shown only when a credit card notification exists. A null
        // notification gives View.GONE, and any non-null one gives View.VISIBLE.
        return MelteNexItem.PaymentMethodWithTenderShiftMessageAcceleratedItem(
            creditCardIcon,
            paymentMethodText,
            creditCardNotification,
            buttonText,
            brandedCardMessageSection,
            paymentMethodNotificationVisibility = if (creditCardNotification == null) View.GONE else View.VISIBLE
        )
    }
}
