/*
 * Fails when the value is null or trims to empty, so input made only of whitespace is treated as
 * missing.
 */
package app.validation2

import app.navigation.ValidationMessageIds

class RequiredValidator(val customErrorMessage: Int? = null) : Validator {
    override fun validate(fieldValue: String?): Validation {
        if (fieldValue?.trim().isNullOrEmpty()) {
            return Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ValidationMessageIds.requiredFieldError
            )
        }
        return ValidResults.validResult
    }
}
