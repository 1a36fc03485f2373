/*
 * Accepts a phone field only when exactly ten digits remain after every non-digit character is
 * removed.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

class PhoneWellFormRule(
    override var customErrorMessage: Int? = null
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        val cleaned = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""
        // So "(123) 456-7890" passes, while a leading country code makes eleven digits and fails.
        val phoneMatcher = cleaned.length == 10

        return if (phoneMatcher) {
            trueValidation
        } else {
            Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_phone
            )
        }

    }
}
