/*
 * Validates a ZIP code by stripping every non-digit and accepting exactly five or nine remaining
 * digits. The caller's custom error message, when given, is passed along with the default error.
 */
package app.validation

import resources.ErrorCodes
import form.Validation as ValidationResult

private const val TF_ZIP_CODE = "[^0-9]"
private const val ZIP_CODE_DIGITS_LENGTH = 5
private const val ZIP_CODE_PLUS_FOUR_DIGITS_LENGTH = 9

class ZipCodeValidator2(val customErrorMessage: Int? = null) : Validator {
    override fun validate(fieldValue: String?): ValidationResult {
        // Formatting is dropped before counting, so "12345-6789" becomes nine digits and passes. A
        // null value becomes empty and fails.
        val zipCode = fieldValue?.replace(TF_ZIP_CODE.toRegex(), "") ?: ""
        return when {
            zipCode.length != ZIP_CODE_DIGITS_LENGTH &&
                    zipCode.length != ZIP_CODE_PLUS_FOUR_DIGITS_LENGTH -> ValidationResult(
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = ErrorCodes.invalidZipCodeError
            )

            else -> ValidResult.valid
        }
    }
}
