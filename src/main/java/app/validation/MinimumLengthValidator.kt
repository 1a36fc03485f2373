/*
 * Fails when the trimmed input, with null treated as empty, is shorter than the minimum, returning
 * only the caller's message and no default code.
 */
package app.validation

import form.Validation as ValidationResult

class MinimumLengthValidator(
    private val minimumLength: Int,
    val customErrorMessage: Int?
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        val length = fieldValue?.trim().orEmpty().length
        // With a minimum of 2, "  a " trims to length 1 and fails.
        return if (length < minimumLength) {
            ValidationResult(
                customErrorMessage = customErrorMessage
            )
        } else {
            ValidResult.valid
        }
    }
}
