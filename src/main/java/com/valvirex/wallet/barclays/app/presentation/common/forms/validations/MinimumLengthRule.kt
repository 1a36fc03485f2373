/*
 * Fails text whose trimmed length is under minimumLength and returns only the custom message.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

class MinimumLengthRule(
    private val minimumLength: Int,
    override var customErrorMessage: Int?
) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        // The elvis operator binds before <, so null counts as 0; with a minimum of 2, null or " a
        // " fails and "ab" passes.
        return if (fieldValue?.trim()?.length ?: 0 < minimumLength) {
            Validation(false, customErrorMessage = customErrorMessage)
        } else {
            trueValidation
        }
    }
}
