/*
 * Fails with a required-field error when the input is null, empty or only whitespace; any other
 * text passes, with the optional custom code carried on the error.
 */
package app.validation

import form.Validation as ValidationResult
import resources.ErrorCodes

class RequiredValidator(
    val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        // Trimming makes "   " count as empty.
        return if (fieldValue?.trim().isNullOrEmpty()) {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.required
            )
        } else {
            ValidResult.valid
        }
    }
}
