/*
 * Rejects a field whose trimmed text holds a digit or any listed symbol; failure carries only the
 * default error, never customErrorMessage.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

class StringNotContainsSpecialCharacterRule : FieldValidationRule {

    override var customErrorMessage: Int? = null

    override fun validateRule(fieldValue: String?): Validation {
        val contains: Regex =
            Regex(".*[-!@#\$%^&*()_+÷×=/€£¿¡'\":;,?.`~<>{}\\[\\]\\°•○●□■♤♡◇♧☆▪\uFE0E¤《》¥₩].*")

        val isValidNumber = Regex(".*[0-9].*")

        // Both regexes wrap the set in .* so matches works as a contains test; "Ann2" fails on the
        // digit.
        return if (contains.matches(fieldValue?.trim() ?: "") || isValidNumber.matches(
                fieldValue?.trim().toString()
            )
        ) {
            Validation(
                isValid = false,
                defaultErrorMessage = R.string.field_error_contain_special_character
            )
        } else {
            trueValidation
        }
    }
}
