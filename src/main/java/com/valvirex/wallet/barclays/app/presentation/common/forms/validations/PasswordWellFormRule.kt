/*
 * Requires trimmed text of 8 to 20 characters from letters, digits and listed symbols, with at
 * least one lowercase letter, uppercase letter, digit and symbol.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

class PasswordWellFormRule : FieldValidationRule {
    override var customErrorMessage: Int? = null
    override fun validateRule(fieldValue: String?): Validation {
        val wellFormRegEx =
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[-!@#\$%^&*()_+])[A-Za-z\\d-!@#\$%^&*()_+]{8,20}$".toRegex()
        return if (wellFormRegEx.matches(fieldValue?.trim().orEmpty())) {
            trueValidation
        } else {
            // The failure carries only the custom message, with no resource message.
            Validation(
                false,
                customErrorMessage = customErrorMessage
            )
        }
    }
}
