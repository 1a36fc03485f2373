/*
 * Rejects a value when its trimmed text holds any character other than ASCII letters, digits,
 * hyphens or spaces; a null value is checked as empty and passes.
 */
package app.validation2

import app.navigation.ValidationMessageIds

class AlphanumericValidator(val customErrorMessage: Int? = null) : Validator {
    override fun validate(fieldValue: String?): Validation {
        // Matches when at least one disallowed character appears anywhere, e.g. "Main St." fails
        // on the period.
        val alphaNumericRegex = Regex(".*[^A-Za-z0-9\\-\\ ].*")
        if (alphaNumericRegex.matches(fieldValue?.trim() ?: "")) {
            return Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ValidationMessageIds.invalidCharactersError
            )
        }
        return ValidResults.validResult
    }
}
