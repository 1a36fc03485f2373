/*
 * Accepts a field whose digit count, after all non-digits are removed, is exactly five or nine,
 * and otherwise returns the zip code error.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

class ZipCodeWellFormRule(override var customErrorMessage: Int? = null) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // "12345-6789" keeps nine digits and passes; six to eight digits, or an empty or null
        // value, fail.
        val cleanNumber = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""

        return if (cleanNumber.length == 5 || cleanNumber.length == 9) {
            trueValidation
        } else {
            Validation(customErrorMessage = customErrorMessage, defaultErrorMessage = R.string.field_error_zip_code)
        }
    }
}
