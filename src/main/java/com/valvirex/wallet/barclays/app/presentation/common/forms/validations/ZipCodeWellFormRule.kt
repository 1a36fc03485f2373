/*
 * Accepts a ZIP code field when stripping non-digits leaves five or nine digits, otherwise returns
 * the ZIP error.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

class ZipCodeWellFormRule(
    override var customErrorMessage: Int? = null
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        val cleaned = fieldValue?.replace("[^0-9]".toRegex(), "") ?: ""
        // "12345-6789" becomes nine digits and passes; six to eight digits fail.
        return if (cleaned.length == 5 || cleaned.length == 9) {
            trueValidation
        } else {
            Validation(
                isValid = false,
                customErrorMessage = customErrorMessage,
                defaultErrorMessage = R.string.field_error_zip_code
            )
        }
    }
}
