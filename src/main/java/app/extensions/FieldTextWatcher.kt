package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import com.valvirex.wallet.barclays.app.presentation.common.custom.TextInputLayout
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldType
import kotlin.jvm.internal.Ref

/**
 * A TextWatcher for a field input.
 * Handles text changes and toggles the visibility of the password toggle button.
 * Invokes the provided callback with the input layout ID, field type, and new text.
 *
 * @param toggleButton The password toggle button.
 * @param callback The callback to invoke when the field text changes.
 * @param inputLayout The TextInputLayout containing the field.
 * @param fieldType The type of the field.
 */
internal class FieldTextWatcher(
    private val toggleButton: Ref.ObjectRef<Button?>,
    private val callback: (Int, FieldType, CharSequence?) -> Unit,
    private val inputLayout: TextInputLayout,
    private val fieldType: FieldType,
) : TextWatcher {

    /**
     * Only onTextChanged is needed. The other callbacks are intentionally empty.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The ref is read on each change, so a button stored after this watcher was created is still
     * used. A null ref skips the toggle handling.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val content = text?.toString()
        // While the field is empty, the toggle is hidden and disabled, so it cannot be tapped with
        // nothing to reveal. GONE also frees its layout space.
        if (content.isNullOrEmpty()) {
            toggleButton.element?.visibility = View.GONE
            toggleButton.element?.isEnabled = false
        } else {
            toggleButton.element?.visibility = View.VISIBLE
            toggleButton.element?.isEnabled = true
        }
        // This runs on every change, including to empty, keyed by the layout id. text is passed
        // uncopied, so copy it if it is kept beyond the call.
        callback(
            inputLayout.id,
            fieldType,
            text,
        )
    }

    override fun afterTextChanged(text: Editable?) {}
}
