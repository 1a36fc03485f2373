/*
 * Validates a whole password with one regex, returning trueValidation on a match and otherwise a
 * Validation that carries only the custom message.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.utils.validations.models.Validation

class PasswordWellFormRule : FieldValidationRule {

    override var customErrorMessage: Int? = null

    override fun validateRule(fieldValue: String?): Validation {

        // Lookaheads require a lowercase letter, an uppercase letter, a digit and a listed symbol,
        // and the body limits the length to 8..24. ${'$'} inserts a literal end anchor.
        val regex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[-!@#$%^&*()_+])[A-Za-z\\d-!@#$%^&*()_+]{8,24}${'$'}"

        // Null becomes empty and fails, and trimming means spaces at either edge are ignored.
        val match = regex.toRegex().matches(fieldValue?.trim() ?: "")

        return if (match)
            trueValidation
        else
            Validation(customErrorMessage = customErrorMessage)
    }
}
