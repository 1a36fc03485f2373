/*
 * Connects an email TextInputLayout to a FieldStateManager in both directions. Field states
 * emitted by the manager appear as errors on the bound layout, and the layout's text changes flow
 * back into the manager's onTextChanged.
 */
package validation2

import androidx.lifecycle.LifecycleOwner
import com.valvirex.common.ui.view.TextInputLayout
import form.Field as FieldError
import form.FieldType2 as FieldType
import extensions.TextInputUtils

class EmailFieldBinder {
    private var fieldManager: FieldStateManager? = null
    private var emailInputLayout: TextInputLayout? = null

    private fun applyFieldState(field: FieldError?) {
        if (field == null) return
        // A state that arrives while no layout is bound is dropped here, and this class never
        // shows it later.
        emailInputLayout?.let { TextInputUtils.showFieldError(it, field) } ?: return
    }

    fun observe(manager: FieldStateManager, lifecycleOwner: LifecycleOwner) {
        manager.fieldStates.observe(lifecycleOwner) { applyFieldState(it) }
        fieldManager = manager
    }

    fun bindEmailInputLayout(emailTextInputLayout: TextInputLayout) {
        // Text changes are only forwarded once a manager has been observed.
        fieldManager?.let {
            TextInputUtils.attachPasswordToggle(emailTextInputLayout, FieldType.EMAIL, it::onTextChanged)
        }
        emailInputLayout = emailTextInputLayout
    }
}
