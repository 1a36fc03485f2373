/*
 * The contract by which input views report text edits and observe validation results for each
 * field.
 */
package validation2

import androidx.lifecycle.LiveData
import form.Field as FieldError
import form.FieldType2 as FieldType

interface FieldStateManager {
    val fieldStates: LiveData<FieldError>
    fun onTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?)
}
