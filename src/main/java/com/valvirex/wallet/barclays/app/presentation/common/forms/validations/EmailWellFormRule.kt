/*
 * Fails trimmed text that is not shaped as name@domain.extension with the e-mail error message;
 * any other text gets the shared passing result.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

class EmailWellFormRule(
    override var customErrorMessage: Int? = null
) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        val wellFormRegEx = "^[a-zA-Z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$".toRegex()

        return if (wellFormRegEx.matches(fieldValue?.trim().orEmpty())) {
            trueValidation
        } else {
            Validation(isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_email)
        }
    }
}
