/*
 * Returns the invalid-name error when a name holds any digit or any listed symbol, and the shared
 * valid result otherwise.
 */
package app.validation

import resources.ErrorCodes
import form.Validation as ValidationResult

/**
 * Name must not contain special chars and digits.
 */
class NameValidator : Validator {
    override fun validate(fieldValue: String?): ValidationResult {
        // Only the characters listed count as special, so apostrophes, periods and spaces pass. A
        // null value is checked as an empty string and passes.
        val specialRegex = Regex(".*[-!@#\$%^&*()_+].*")
        val digitRegex = Regex(".*[0-9].*")
        val isSpecialChars = specialRegex.matches(fieldValue?.trim() ?: "")
        val isDigits = digitRegex.matches(fieldValue?.trim() ?: "")
        return if (isSpecialChars || isDigits) ValidationResult(defaultErrorMessage = ErrorCodes.invalidNameError)
        else ValidResult.valid
    }
}
