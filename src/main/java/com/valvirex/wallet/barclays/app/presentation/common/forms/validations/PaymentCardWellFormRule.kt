/*
 * Validates a card number field: non-digits are stripped and the digits go to the injected
 * CardValidator; failure returns the card error with any custom message.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.card.CardValidator

class PaymentCardWellFormRule (
    private val cardValidator: CardValidator,
    override var customErrorMessage: Int? = null
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // Null becomes empty, and "4111 1111" reaches the validator as "41111111".
        val cleaned = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""
        val cardMatcher = cardValidator.isCardValid(cleaned)

        return if (cardMatcher) {
            trueValidation
        } else {
            Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_payment_card
            )
        }

    }
}
