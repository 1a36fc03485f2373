/*
 * Checks a trimmed Canadian postal code: letter, digit, letter, optional whitespace, digit,
 * letter, digit. Each letter must come from a fixed uppercase set.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

private const val ZIP_CODE_CANADA_REGEX =
    "^[ABCEGHJKLMNPRSTVXY]\\d[ABCEGHJKLMNPRSTVWXYZ]\\s?\\d[ABCEGHJKLMNPRSTVWXYZ]\\d$"

class CanadaZipCodeWellFormRule(
    override var customErrorMessage: Int? = null,
) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        val formattedZipCode = fieldValue?.trim() ?: ""
        // There is no case-insensitive flag, so "K1A 0B1" passes and "k1a 0b1" fails; null is
        // treated as empty and fails.
        return if(!formattedZipCode.matches(ZIP_CODE_CANADA_REGEX.toRegex())){
            Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_canada_zip_code
            )
        }else{
            trueValidation
        }
    }

}
