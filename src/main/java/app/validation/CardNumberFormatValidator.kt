/*
 * Checks the digit-only form of a card number with the injected formatter and returns the shared
 * valid result or a card-format error.
 */
package app.validation

import card.CardFormatter
import form.Validation as ValidationResult
import resources.ErrorCodes

class CardNumberFormatValidator(
    private val cardValidator: CardFormatter,
    val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        // Null becomes an empty string, and "12 34-5" becomes "12345" before the check.
        val value = fieldValue?.replace("[^0-9]".toRegex(), "").orEmpty()
        return if (cardValidator.hasValidFormat(value)) {
            ValidResult.valid
        } else {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.cardNumberFormat
            )
        }
    }
}
