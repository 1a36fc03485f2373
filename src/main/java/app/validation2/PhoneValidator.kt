/*
 * Passes only when exactly 10 digits remain after every non-digit is stripped.
 */
package app.validation2

import app.navigation.ValidationMessageIds

class PhoneValidator(val customErrorMessage: Int? = null) : Validator {
    override fun validate(fieldValue: String?): Validation {
        // Unlike OptionalPhoneValidator, null or blank input leaves 0 digits and fails.
        val phoneNumber = fieldValue?.replace(Regex("[^0-9]"), "") ?: ""
        if (phoneNumber.length == 10) {
            return ValidResults.validResult
        } else {
            return Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ValidationMessageIds.invalidPhoneError
            )
        }
    }
}
