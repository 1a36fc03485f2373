/*
 * Checks a trimmed value's length against a fixed bound, counting null as length 0, and reports
 * the shared minimum-length message on failure.
 */
package app.validation2

import app.navigation.ValidationMessageIds

// Valid only when the trimmed value is longer than minimumLength.
class MaxLengthValidator(private val minimumLength: Int) : Validator {
    /**
     * Always null, so validationErrorMessage falls back to minimumLengthError; e.g. with a bound
     * of 1, "a" fails and "ab" passes.
     */
    val customErrorMessage:Int? = null

    override fun validate(fieldValue: String?): Validation {
        if ((fieldValue?.trim()?.length ?: 0) > minimumLength) {
            return ValidResults.validResult
        }
        return Validation(
            isValid = false,
            customErrorMessage = customErrorMessage,
            defaultErrorMessage = ValidationMessageIds.minimumLengthError
        )
    }
}
