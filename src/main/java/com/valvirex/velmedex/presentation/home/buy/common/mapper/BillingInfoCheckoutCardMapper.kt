/*
 * Builds the checkout card model from a billing form's raw card number, keeping only its last four
 * digits and asking CardValidatorImpl whether the number is temporary and what its brand and type
 * code are.
 */
package com.valvirex.velmedex.presentation.home.buy.common.mapper

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard

private const val LAST_FOUR = 4

class BillingInfoCheckoutCardMapper(
    private val cardValidatorImpl: CardValidatorImpl
) {

    /**
     * takeLast keeps a number shorter than four characters whole. The full number goes only to the
     * validator calls, not into any CheckoutCard field.
     */
    fun mapToCheckoutCard(
        cardToken: String,
        cardNumber: String,
        expirationDate: String,
        isSelected: Boolean
    ): CheckoutCard = CheckoutCard(
        cardToken = cardToken,
        temporary = cardValidatorImpl.isTemporaryCardNumber(cardNumber),
        lastFourDigits = cardNumber.takeLast(LAST_FOUR),
        expirationDate = expirationDate,
        cardBrand = cardValidatorImpl.getCardBrand(cardNumber),
        cardType = cardValidatorImpl.getCardTypeCode(cardNumber)
    )
}
