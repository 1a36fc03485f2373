package app.validation

import form.Validation as ValidationResult
import resources.ErrorCodes

/**
 * Validates an OPTIONAL day phone. Empty input is valid.
 * When the user types anything, the input must contain exactly 10 digits — the same
 * requirement the regular [PhoneNumberValidator] enforces.
 */
class OptionalPhoneValidator(
    val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        // Null or blank input passes before any digit check.
        if (fieldValue?.trim().isNullOrEmpty()) return ValidResult.valid

        // Punctuation and spaces are stripped, so "(555) 123-4567" gives ten digits and passes.
        val digits = fieldValue?.replace(Regex("[^0-9]"), "").orEmpty()

        return if (digits.length == 10) {
            ValidResult.valid
        } else {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.phoneNumber
            )
        }
    }
}
