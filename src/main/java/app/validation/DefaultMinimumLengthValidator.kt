/*
 * Fails when the trimmed input, with null counted as length zero, is shorter than the minimum
 * given at construction, returning a minimum-length error.
 */
package app.validation

import form.Validation as ValidationResult
import resources.ErrorCodes

class DefaultMinimumLengthValidator(
    private val minimumLength: Int
) : Validator {

    /**
     * Fixed at null, so the error falls back to the default minimum-length code.
     */
    val customErrorMessage: Int? = null

    override fun validate(fieldValue: String?): ValidationResult {
        val length = fieldValue?.trim().orEmpty().length
        return if (length < minimumLength) {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.minimumLength
            )
        } else {
            ValidResult.valid
        }
    }
}
