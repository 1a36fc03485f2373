/*
 * Text watcher that shows the button only while the watched text is non-empty, and clears the
 * error on a separate layout at each edit.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.common.utils.validations.models.FieldType

/**
 * Shows and enables the button only while the field has text, and clears the field's error on every change.
 */
class ButtonVisibilityWatcher(
    private val button: () -> Button?,
    private val inputLayout: TextInputLayout,
    @Suppress("unused") private val fieldType: FieldType,
    private val errorLayout: TextInputLayout
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val sequence: CharSequence? = text?.toString()
        // One typed character shows and enables the button; clearing back to empty hides it with
        // GONE, freeing its layout space, and disables it.
        if (sequence != null && sequence.length != 0) {
            // The supplier is called again for each access, and a null button just skips that
            // update.
            button()?.visibility = View.VISIBLE
            button()?.isEnabled = true
        } else {
            button()?.visibility = View.GONE
            button()?.isEnabled = false
        }
        inputLayout.id
        errorLayout.setError(null)
    }
}
