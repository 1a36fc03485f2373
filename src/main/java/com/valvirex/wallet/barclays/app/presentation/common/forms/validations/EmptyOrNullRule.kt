/*
 * Fails null, empty or whitespace-only text with the required-field resource, carrying
 * customErrorMessage alongside it; any other text gets the shared passing result.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

class EmptyOrNullRule(
    override var customErrorMessage: Int? = null
) : FieldValidationRule {
    override fun validateRule(fieldValue: String?): Validation {
        return if (fieldValue?.trim().isNullOrEmpty()) {
            Validation(false, customErrorMessage, R.string.field_error_required)
        } else {
            trueValidation
        }
    }
}
