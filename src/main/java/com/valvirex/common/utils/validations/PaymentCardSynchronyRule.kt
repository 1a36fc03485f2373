/*
 * Rejects card numbers that the card validator flags through isCardSynchronyError and passes every
 * other value, including ones that other rules would reject.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.card.CardValidator
import com.valvirex.common.utils.validations.models.Validation

class PaymentCardSynchronyRule(
    private val cardValidator: CardValidator,
    override var customErrorMessage: Int? = null,
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // Strips every non-digit, so spaces and dashes never reach the validator. Null becomes an
        // empty string, so the validator always gets a non-null value.
        val cleanCardNumber = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""
        return if (!cardValidator.isCardSynchronyError(cleanCardNumber)) {
            trueValidation
        } else {
            Validation(customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_synchrony_card)
        }
    }
}
