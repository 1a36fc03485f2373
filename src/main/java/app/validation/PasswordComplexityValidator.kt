/*
 * Accepts a trimmed password only if lookaheads find a lowercase letter, an uppercase letter, a
 * digit and a listed symbol, and its length is 8 to 20.
 */
package app.validation

import form.Validation as ValidationResult

class PasswordComplexityValidator : Validator {

    /**
     * Fixed at null, so failures carry no message code from this class.
     */
    val customErrorMessage: Int? = null

    override fun validate(fieldValue: String?): ValidationResult {
        val mainPattern =
            """^(?=.*[a-z])(?=.*[A-Z])(?=.*\d)(?=.*[-!@#$%^&*()_+])[A-Za-z\d-!@#$%^&*()_+]{8,20}$""".toRegex()

        return if (mainPattern.matches(fieldValue?.trim().orEmpty())) {
            ValidResult.valid
        } else {
            ValidationResult(
                customErrorMessage = customErrorMessage
            )
        }
    }
}
