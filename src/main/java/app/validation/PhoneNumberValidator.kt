/*
 * Counts the digits in the input, ignoring separators, and passes only exactly ten; other counts,
 * empty or null input return a phone-number error.
 */
package app.validation

import form.Validation as ValidationResult
import resources.ErrorCodes

class PhoneNumberValidator(
    val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        val digits = fieldValue?.replace("[^0-9]".toRegex(), "")

        // "(123) 456-7890" keeps ten digits and passes; null digits compare unequal and fail.
        return if (digits?.length == 10) {
            ValidResult.valid
        } else {
            ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.phoneNumber
            )
        }
    }
}
