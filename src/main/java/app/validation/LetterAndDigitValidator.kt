/*
 * Passes trimmed input only when it holds at least one ASCII letter and one digit; anything else,
 * including empty or null, returns a letter-and-digit error.
 */
package app.validation

import form.Validation as ValidationResult
import resources.ErrorCodes

class LetterAndDigitValidator(
    val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        // Two lookaheads test each class separately, then ".+" requires at least one character;
        // the pattern is compiled on every call.
        val letterAndDigitPattern = """^(?=.*[a-zA-Z])(?=.*\d).+$""".toRegex()

        return if (letterAndDigitPattern.matches(fieldValue?.trim().orEmpty())) {
            ValidResult.valid
        } else {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.letterAndDigit
            )
        }
    }
}
