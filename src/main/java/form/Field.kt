/*
 * Pairs a form field's type and view ID with the result of validating it.
 */
package form

import androidx.annotation.IdRes

data class Field(val fieldType: FieldType2, @IdRes val viewId: Int, val validationResult: Validation)
