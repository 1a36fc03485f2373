/*
 * Contract for one field check: nullable text in, a validation result out.
 */
package app.validation

import form.Validation as ValidationResult

interface Validator {
    fun validate(fieldValue: String?): ValidationResult
}
