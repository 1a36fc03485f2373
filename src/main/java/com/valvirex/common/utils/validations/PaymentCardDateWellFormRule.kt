/*
 * Validates a card expiry field in three stages: the card validator may waive it, then the value
 * must be five characters long, then isValidCardExpiryDate decides. Each failing stage has its own
 * message, so the user learns whether the format or the date is wrong.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.extensions.isValidCardExpiryDate
import com.valvirex.common.utils.validations.card.CardValidator
import com.valvirex.common.utils.validations.models.Validation

class PaymentCardDateWellFormRule(
    private val cardValidator: CardValidator,
    override var customErrorMessage: Int? = null,
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        return when {
            // Checked first, so a waived field passes even when it is null or malformed.
            cardValidator.shouldDisableExpirationDate() -> trueValidation
            // Null has no length and falls to the else branch with the format message.
            fieldValue?.length == 5 -> {
                if (isValidCardExpiryDate(fieldValue)) {
                    trueValidation
                } else {
                    Validation(isValid = false, defaultErrorMessage = R.string.field_error_payment_card_invalid_date)
                }
            }
            else -> Validation(isValid = false, defaultErrorMessage = R.string.field_error_payment_card_date)
        }
    }
}
