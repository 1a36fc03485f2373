/*
 * Strips non-digits and passes only when exactly six remain; otherwise returns an error whose
 * default is the generic required code.
 */
package app.validation

import form.Validation as ValidationResult
import resources.ErrorCodes

/**
 * Validates the SMS code input: it must contain exactly six digits.
 */
class SmsCodeValidator(
    val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        val digits = fieldValue?.replace("[^0-9]".toRegex(), "")

        // Null input gives null digits and fails, so "12-34-56" passes but "12345" fails.
        return if (digits?.length == 6) {
            ValidResult.valid
        } else {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.required
            )
        }
    }
}
