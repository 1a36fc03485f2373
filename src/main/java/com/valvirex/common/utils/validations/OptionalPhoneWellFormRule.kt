/*
 * Accepts a phone field that is empty or whose digits, once every non-digit is removed, number
 * exactly ten. Any other count yields the phone error message.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

class OptionalPhoneWellFormRule(override var customErrorMessage: Int? = null) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // Null, empty or whitespace-only input passes before any digit check, which is what makes
        // the field optional.
        if (fieldValue.isNullOrBlank()) return trueValidation

        val cleanNumber = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""

        return if (cleanNumber.length == 10) {
            trueValidation
        } else {
            Validation(customErrorMessage = customErrorMessage, defaultErrorMessage =  R.string.field_error_phone)
        }
    }
}
