/*
 * Contract for one check: validateRule turns possibly null field text into a Validation.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

interface FieldValidationRule {

    var customErrorMessage: Int?

    fun validateRule(fieldValue: String?): Validation
}
