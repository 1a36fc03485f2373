/*
 * Fails a trimmed address unless it contains at least one ASCII letter and one digit; otherwise it
 * returns the shared trueValidation.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

private const val ADDRESS_CONTAINS_LETTERS_AND_NUMBERS ="^(?=.*[a-zA-Z])(?=.*\\d).+$"
class AddressContainsAtLeastOneNumberOneLetterRule(
    override var customErrorMessage: Int? = null
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        val regex = ADDRESS_CONTAINS_LETTERS_AND_NUMBERS.toRegex()
        // Null becomes an empty string, which fails the pattern; "Main St" fails and "12 Main St"
        // passes.
        val field = fieldValue?.trim() ?: ""
        return if (!field.matches(regex)) {
            Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_address_without_one_number_or_one_letter
            )
        } else {
            trueValidation
        }
    }
}
