/*
 * Contract for a single check; customErrorMessage lets callers override the rule's message.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.utils.validations.models.Validation

interface FieldValidationRule {
    var customErrorMessage: Int?
    fun validateRule(fieldValue: String?): Validation
}
