/*
 * Judges only length: passes when the trimmed text is longer than minimumLength, else reports the
 * password-match message.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

class PasswordMatchWellFormRule(private val minimumLength: Int) : FieldValidationRule {
    override var customErrorMessage: Int? = null
    override fun validateRule(fieldValue: String?): Validation {
        // The test is strictly greater and null counts as 0, so with minimumLength 1 "a" fails and
        // "ab" passes.
        return if (fieldValue?.trim()?.length ?: 0 > minimumLength) {
            trueValidation
        } else {
            Validation(false, customErrorMessage, R.string.text_error_password_match)
        }
    }
}
