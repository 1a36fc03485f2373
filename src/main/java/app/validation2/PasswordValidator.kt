/*
 * Requires a password of 8 to 20 characters from a fixed set that includes a lowercase letter, an
 * uppercase letter, a digit and one listed symbol.
 */
package app.validation2

class PasswordValidator : Validator {
    /**
     * Always null, and no default message is given, so a failing Validation has a null
     * validationErrorMessage.
     */
    val customErrorMessage:Int? = null

    override fun validate(fieldValue: String?): Validation {
        val passwordRegex =
            Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[-!@#\$%^&*()_+])[A-Za-z\\d-!@#\$%^&*()_+]{8,20}$")
        if (!passwordRegex.matches(fieldValue?.trim() ?: "")) {
            return Validation(
                isValid = false,
                customErrorMessage = customErrorMessage
            )
        }
        return ValidResults.validResult
    }
}
