/*
 * Passes a security code whose raw length equals the configured length, or any code when the
 * formatter reports the check as skipped; otherwise returns an error.
 */
package app.validation

import card.CardFormatter
import form.Validation as ValidationResult
import resources.ErrorCodes

class CvvValidator(
    private val cvvLength: Int,
    private val cardValidator: CardFormatter,
    private val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        // Length counts every character untrimmed, and null never equals the length, so only the
        // skip flag can pass it.
        return if ((fieldValue?.length == cvvLength) || cardValidator.skipsCvvCheck()) {
            ValidResult.valid
        } else {
            // Without a custom message, a configured length above 3 picks the four-digit code,
            // otherwise the invalid-number code.
            ValidationResult(
                isValid = false,
                customErrorMessage = customErrorMessage ?: (if (cvvLength > 3) ErrorCodes.cvvLengthFour else ErrorCodes.cardNumberInvalid),
                defaultErrorMessage = ErrorCodes.cardNumberInvalid
            )
        }
    }
}
