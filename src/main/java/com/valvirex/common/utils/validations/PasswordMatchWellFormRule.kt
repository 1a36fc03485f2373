/*
 * Checks that a confirmation password field reaches a minimum length after trimming, returning
 * trueValidation or the password-match error.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

class PasswordMatchWellFormRule(private val minimumLength: Int) : FieldValidationRule {

    override var customErrorMessage: Int? = null

    override fun validateRule(fieldValue: String?): Validation {
        // Null counts as length 0, so with minimumLength 1 a null value fails; "  ab " trims to
        // length 2.
        return if (fieldValue?.trim()?.length ?: 0 >= minimumLength)
            trueValidation
        else
            Validation(defaultErrorMessage = R.string.text_error_password_match, customErrorMessage = customErrorMessage)
    }
}
