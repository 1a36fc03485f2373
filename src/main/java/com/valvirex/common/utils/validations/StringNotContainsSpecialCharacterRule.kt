/*
 * Passes text only when its trimmed form contains neither a listed symbol nor a digit. Either one
 * fails with the special-character message, and null or blank input passes.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

class StringNotContainsSpecialCharacterRule: FieldValidationRule {

    override var customErrorMessage: Int? = null

    override fun validateRule(fieldValue: String?): Validation {

        val regexSpecialCharacters = ".*[-!@#$%^&*()_+].*".toRegex()

        val regexContainsNumber = ".*[0-9].*".toRegex()

        // Both patterns wrap the class in .* so that matches finds the character anywhere; "abc
        // de" passes and "abc2" fails.
        return if (!regexSpecialCharacters.matches(fieldValue?.trim() ?: "") && !regexContainsNumber.matches(fieldValue?.trim() ?: ""))
            trueValidation
        else {
            Validation(defaultErrorMessage = R.string.field_error_contain_special_character)
        }
    }
}
