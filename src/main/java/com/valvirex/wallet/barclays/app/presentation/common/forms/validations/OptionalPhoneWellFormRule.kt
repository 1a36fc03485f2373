/*
 * Lets blank input pass. Otherwise it strips every non-digit and requires exactly ten digits,
 * failing with the phone message.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

class OptionalPhoneWellFormRule(
               override var customErrorMessage: Int? = null
) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        if (fieldValue?.trim().isNullOrEmpty()) {
            return trueValidation
        } else {
            var phoneStr = ""
            if (fieldValue != null) {
                // "(555) 123-4567" strips to ten digits and passes; "+1 555 123 4567" keeps eleven
                // and fails.
                phoneStr = fieldValue.replace("[^0-9]".toRegex(), "")
            }

            return if (phoneStr.length == 10) {
                trueValidation
            } else {
                Validation(false, customErrorMessage, R.string.field_error_phone)
            }
        }
    }
}
