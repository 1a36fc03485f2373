/*
 * Rejects an address that contains any character other than ASCII letters, digits, hyphens and
 * spaces, checked after trimming.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

private const val ADDRESS_CONTAINS_SPECIAL_CHARACTERS = ".*[^A-Za-z0-9\\-\\ ].*"

class AddressWellFormRule(
    override var customErrorMessage: Int? = null
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        val regex = ADDRESS_CONTAINS_SPECIAL_CHARACTERS.toRegex()
        val field = fieldValue?.trim() ?: ""
        // A match means a forbidden character was found, so "12 Main St." fails on the period.
        // Empty input passes, since the pattern needs at least one character to match.
        return if (field.matches(regex)) {
            Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_address
            )
        } else {
            trueValidation
        }
    }
}
