/*
 * Turns a PaymentMethod2 card into display strings and an icon resource via CardValidatorImpl. It
 * resolves strings through a WeakReference, so the formatter does not by itself keep the Context
 * alive. formatPaymentMethod is the only public entry and holds no state between calls.
 */
package app.bag.cart

import android.content.Context
import app.checkout2.PaymentMethod2
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import extensions.getFormattedStringOrEmpty
import extensions.getStringOrEmpty

class PaymentMethodFormatter(
    context: Context,
    private val cardValidatorImpl: CardValidatorImpl
) {
    private val contextRef = WeakReference(context)

    private fun getCardBrandName(cardType: String?): String {
        return contextRef.getStringOrEmpty(cardValidatorImpl.getBackendCardNameRes(cardType.orEmpty()))
    }

    fun formatPaymentMethod(paymentMethod: PaymentMethod2): FormattedPaymentMethod {
        val myCard = paymentMethod.card
        // When the card has no id, its last four digits stand in as the identifier.
        val cardId = myCard.id ?: myCard.lastFour

        // trim drops the leading space when the brand name resolves empty, so "" plus "1234"
        // yields "1234".
        val cardInfo = "${getCardBrandName(myCard.cardType)} ${myCard.lastFour}".trim()

        // takeLast(2) keeps only the final two characters of the year; a missing month becomes an
        // empty argument.
        val expiredDate =
            if (myCard.expirationYear == null) {
                contextRef.getStringOrEmpty(R.string.text_checkout_payment_method_no_expiration)
            } else {
                contextRef.getFormattedStringOrEmpty(
                    R.string.text_checkout_payment_method_expired_date,
                    myCard.expirationMonth ?: "",
                    myCard.expirationYear?.takeLast(2) ?: ""
                )
            }

        val iconCard = cardValidatorImpl.getBackendCardIconRes(myCard.cardType.orEmpty())

        return FormattedPaymentMethod(
            cardId = cardId,
            cardInfo = cardInfo,
            expiredDate = expiredDate,
            iconCard = iconCard
        )
    }

    data class FormattedPaymentMethod(
        val cardId: String,
        val cardInfo: String,
        val expiredDate: String,
        val iconCard: Int
    )
}
