/*
 * Validates each text change with validateField from FormValidator. It then publishes a FieldError
 * holding the result on fieldStates, and that one field's isValid on validity. fieldValidity maps
 * every given view id to false at the start, and duplicate ids collapse into a single entry.
 */
package validation2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.validation.FormValidator
import form.Field as FieldError
import form.FieldType2 as FieldType

class FieldStateManagerImpl(
    fieldsIds: List<Int>,
) : FieldStateManager, FormValidator {
    private val validityData = MutableLiveData<Boolean>()
    // Every field starts out as not yet valid.
    override val fieldValidity: MutableMap<Int, Boolean> = fieldsIds.associateWith { false }.toMutableMap()
    private val fieldStatesData = MutableLiveData<FieldError>()

    override val fieldStates: LiveData<FieldError>
        get() = fieldStatesData
    val validity: LiveData<Boolean>
        get() = validityData

    override fun onTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?) {
        val result = validateField(text?.toString(), fieldType, viewId)
        // setValue must run on the main thread, so onTextChanged has to be called from it.
        fieldStatesData.setValue(FieldError(fieldType, viewId, result))
        validityData.setValue(result.isValid)
    }
}
