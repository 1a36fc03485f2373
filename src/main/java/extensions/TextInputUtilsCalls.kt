package extensions

import com.valvirex.common.ui.view.TextInputLayout
import form.Field as FieldError
import form.FieldType2 as FieldType

/**
 * Call form of the TextInputLayout helpers, taking the layout as the first argument.
 */
object TextInputUtils {

    fun attachPasswordToggle(
        textInputLayout: TextInputLayout,
        fieldType: FieldType,
        lambda: (widgetId: Int, fieldType: FieldType, charSequence: CharSequence?) -> Unit
    ) = textInputLayout.attachPasswordToggle(fieldType, lambda)

    fun showFieldError(textInputLayout: TextInputLayout, field: FieldError) =
        textInputLayout.showFieldError(field)
}
