/*
 * Delegates card number validity to CardValidator.isCardValid after reducing the input to its
 * digits, and returns the payment card error when the validator rejects it.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.card.CardValidator
import com.valvirex.common.utils.validations.models.Validation

class PaymentCardWellFormRule(
    private val cardValidator: CardValidator,
    override var customErrorMessage: Int? = null,
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // "1234 5678-90" becomes "1234567890". Null becomes empty, so whether empty input passes
        // is up to isCardValid.
        val cleanCardNumber = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""
        return if (cardValidator.isCardValid(cleanCardNumber)) {
            trueValidation
        } else {
            Validation(customErrorMessage = customErrorMessage, defaultErrorMessage = R.string.field_error_payment_card)
        }
    }
}
