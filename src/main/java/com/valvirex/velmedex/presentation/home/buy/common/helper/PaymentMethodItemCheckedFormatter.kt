/*
 * Turns a checkout payment method into display fields: an id, a brand-plus-last-four label, an
 * expiry text, the default flag and a card icon. The card validator supplies the brand-name and
 * icon resource ids. Strings are read through a weak reference to the context, so the formatter
 * does not keep the context alive.
 */
package com.valvirex.velmedex.presentation.home.buy.common.helper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import java.lang.ref.WeakReference

private const val LAST_TWO_NUMBERS_FROM_YEAR = 2

class PaymentMethodItemCheckedFormatter(
    context: Context,
    private val cardValidatorImpl: CardValidatorImpl
) {

    private val contextRef = WeakReference(context)

    fun format(paymentMethod: PaymentMethod): FormattedPaymentMethod {
        // A card with no id falls back to its last four, so two such cards with the same last four
        // share an id.
        val id: String = paymentMethod.card.id ?: paymentMethod.card.lastFour
        // trim removes the leading space when the brand name resolves to an empty string.
        val cardInfo = "${getCardType(paymentMethod.card.cardType)} ${paymentMethod.card.lastFour}".trim()
        // Only a null year selects the no-expiration text, even if a month is present.
        val expiredDate = if (paymentMethod.card.expirationYear == null) {
            contextRef.getStringOrEmpty(R.string.text_checkout_payment_method_no_expiration)
        } else {
            contextRef.getStringOrEmpty(
                R.string.text_checkout_payment_method_expired_date,
                paymentMethod.card.expirationMonth ?: "",
                paymentMethod.card.expirationYear?.takeLast(LAST_TWO_NUMBERS_FROM_YEAR) ?: ""
            )
        }
        val iconResId = cardValidatorImpl.getCardImageResourceId(paymentMethod.card.cardType)
        return FormattedPaymentMethod(id, cardInfo, expiredDate, paymentMethod.default, iconResId)
    }

    private fun getCardType(cardType: String): String {
        return contextRef.getStringOrEmpty(
            cardValidatorImpl.getBrandCardNameResourceId(cardType)
        )
    }

    data class FormattedPaymentMethod(
        val cardId: String,
        val cardInfo: String,
        val expiredDate: String,
        val default: Boolean,
        val cardIcon: Int
    )
}
