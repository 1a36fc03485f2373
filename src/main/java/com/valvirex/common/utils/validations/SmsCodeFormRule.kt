/*
 * Accepts a code field that holds exactly six digits after non-digits are stripped, and otherwise
 * reports the required-field error.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

class SmsCodeFormRule(override var customErrorMessage: Int? = null) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        // "12 34 56" passes, while "1234567" fails, and so does null, which becomes empty.
        val cleanNumber = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""

        return if (cleanNumber.length == 6) {
            trueValidation
        } else {
            Validation(customErrorMessage = customErrorMessage, defaultErrorMessage = R.string.field_error_required)
        }
    }
}
