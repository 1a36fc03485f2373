/*
 * Strips every non-digit and accepts exactly 5 or 9 remaining digits.
 */
package app.validation2

import app.navigation.ValidationMessageIds

class ZipCodeValidator(val customErrorMessage: Int? = null) : Validator {
    override fun validate(fieldValue: String?): Validation {
        val zipCodeNumber = fieldValue?.replace(Regex("[^0-9]"), "") ?: ""
        // "12345-6789" keeps 9 digits and passes, "1234" fails, and null becomes "" and fails.
        if (zipCodeNumber.length == 5 || zipCodeNumber.length == 9) {
            return ValidResults.validResult
        } else {
            return Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ValidationMessageIds.invalidZipCodeError
            )
        }
    }
}
