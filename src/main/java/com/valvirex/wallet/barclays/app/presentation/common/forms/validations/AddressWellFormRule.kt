/*
 * Flags trimmed text that holds any character other than ASCII letters, digits, hyphen or space,
 * and reports it with the address error message.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

class AddressWellFormRule(
    override var customErrorMessage: Int? = null
) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        val wellFormRegEx = ".*[^A-Za-z0-9\\-\\ ].*".toRegex()

        // Null trims to empty, which cannot match, so it passes; "12 Main St." fails on the
        // period.
        return if (wellFormRegEx.matches(fieldValue?.trim().orEmpty())) {
            Validation(isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_address)
        } else {
            trueValidation
        }
    }
}
