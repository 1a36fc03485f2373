/*
 * Requires a phone field to hold exactly ten digits once non-digits are removed. Unlike the
 * optional rule, empty or null input fails.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

class PhoneWellFormRule(override var customErrorMessage: Int? = null) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // "(012) 345-6789" reduces to ten digits and passes; letters and symbols are discarded
        // rather than rejected.
        val cleanNumber = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""

        return if (cleanNumber.length == 10) {
            trueValidation
        } else {
            Validation(customErrorMessage = customErrorMessage, defaultErrorMessage = R.string.field_error_phone)
        }
    }
}
