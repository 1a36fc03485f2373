/*
 * Holds one shared valid result that the validators here return on success.
 */
package app.validation

import form.Validation as ValidationResult

object ValidResult {
    val valid: ValidationResult = ValidationResult(isValid = true)
}
