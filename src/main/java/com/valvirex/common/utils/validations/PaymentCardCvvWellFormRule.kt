/*
 * Validates a card security code by its length, and the card validator can waive the check
 * entirely. On failure the custom message is chosen from the expected length rather than from the
 * constructor value.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.card.CardValidator
import com.valvirex.common.utils.validations.models.Validation

class PaymentCardCvvWellFormRule(
    private val cvvLength: Int,
    private val cardValidator: CardValidator,
    override var customErrorMessage: Int? = null,
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // Expected lengths above 3, such as 4, pick the amex CVV message; 3 or less pick the
        // general CVV message.
        fun getString(length: Int) = when {
            length > 3 -> R.string.field_error_amex_card_cvv
            else -> R.string.field_error_payment_card_cvv
        }
         // shouldDisableCvv is consulted only when the length differs. Null input never equals
         // cvvLength, so it passes only when the check is disabled. For example, with cvvLength 3
         // the value "12" fails unless the check is disabled.
         return if((fieldValue?.length == cvvLength) || cardValidator.shouldDisableCvv()) {
             trueValidation
         } else {
             Validation(isValid = false,
                 customErrorMessage = getString(cvvLength),
                 defaultErrorMessage = R.string.field_error_payment_card_cvv)
         }
    }
}
