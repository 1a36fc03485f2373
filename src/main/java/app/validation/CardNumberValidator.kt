/*
 * Reduces the input to its digits and passes it when the injected formatter does not report the
 * number as rejected; otherwise returns a rejected-card error.
 */
package app.validation

import card.CardFormatter
import form.Validation as ValidationResult
import resources.ErrorCodes

class CardNumberValidator(
    private val cardValidator: CardFormatter,
    val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        val value = fieldValue?.replace("[^0-9]".toRegex(), "").orEmpty()
        // The check is negated, so a true rejection result is the failure case; null input is
        // checked as an empty string.
        return if (!cardValidator.isCardNumberRejected(value)) {
            ValidResult.valid
        } else {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.cardNumberRejected
            )
        }
    }
}
