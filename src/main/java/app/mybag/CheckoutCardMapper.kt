/*
 * Builds a CheckoutCard from a tokenized card. The injected validator works out from the raw
 * number whether the card is supported, its brand and its card type.
 */
package app.mybag

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard

class CheckoutCardMapper(private val cardValidator: CardValidatorImpl) {
    fun createCheckoutCard(cardToken: String, cardNumber: String, expirationDate: String): CheckoutCard {
        return CheckoutCard(
            token = cardToken,
            isNumberUnsupported = cardValidator.isUnsupportedNumber(cardNumber),
            numberLast4Digit = cardNumber.takeLast(4),
            expirationDate = expirationDate,
            brandCode = cardValidator.getBrandCode(cardNumber),
            cardType = cardValidator.getCardTypeCode(cardNumber),
        )
    }
}
