/*
 * Fails a field that is null, empty or only whitespace, using the required-field message.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation

class EmptyOrNullRule(
    override var customErrorMessage: Int? = null
    ) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        // Null stays null through the safe call and counts as empty, and "   " trims to "" and
        // fails as well.
        return if (fieldValue?.trim().isNullOrEmpty()) {
            Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_required
            )
        } else {
            trueValidation
        }
    }
}
