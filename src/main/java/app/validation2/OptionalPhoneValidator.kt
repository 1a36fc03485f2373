/*
 * Accepts a blank or null value; otherwise strips every non-digit and passes only when exactly 10
 * digits remain.
 */
package app.validation2

import app.navigation.ValidationMessageIds
import kotlin.text.Regex

class OptionalPhoneValidator(val customErrorMessage: Int? = null) : Validator {
    override fun validate(fieldValue: String?): Validation {
        if (fieldValue?.trim().isNullOrEmpty()) {
            return ValidResults.validResult
        }

        // "(555) 123-4567" keeps 10 digits and passes, while "+1 555 123 4567" keeps 11 and fails.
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
