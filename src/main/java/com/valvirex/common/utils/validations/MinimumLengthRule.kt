/*
 * Fails when the trimmed length is below minimumLength, with null counting as length 0.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.utils.validations.models.Validation

class MinimumLengthRule(
    private val minimumLength: Int,
    override var customErrorMessage: Int?
) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        val field = fieldValue?.trim()?.length ?: 0
        return if (field < minimumLength) {
            // Only customErrorMessage is passed, with no resourceErrorMessage argument as the
            // other rules give.
            Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
            )
        }else {
            trueValidation
        }
    }
}
