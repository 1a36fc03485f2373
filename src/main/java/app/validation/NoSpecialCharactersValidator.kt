/*
 * Rejects trimmed input holding any character other than ASCII letters, digits, hyphen or space;
 * empty and null input pass.
 */
package app.validation

import form.Validation as ValidationResult
import resources.ErrorCodes

class NoSpecialCharactersValidator(
    val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        // The surrounding ".*" makes a full match mean one disallowed character anywhere, so "Main
        // St." fails on its period.
        val specialCharactersPattern = """.*[^A-Za-z0-9\-\ ].*""".toRegex()

        return if (specialCharactersPattern.matches(fieldValue?.trim().orEmpty())) {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.noSpecialCharacters
            )
        } else {
            ValidResult.valid
        }
    }
}
