/*
 * Keeps a clear button in step with a text field and passes each edit to
 * FormPaymentCardViewModel.onCvvChanged. Only onTextChanged does work, and the other two
 * TextWatcher hooks are empty. The button is read from the shared Ref.ObjectRef on each change, so
 * a button placed there after this watcher is built is still used.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import com.valvirex.common.ui.view.TextInputLayout
import form.FieldType2
import kotlin.jvm.internal.Ref

/** Shows the clear button while the field has text and forwards each change to the view model. */
class CvvClearButtonTextWatcher(
    private val clearButton: Ref.ObjectRef<View?>,
    private val layout: TextInputLayout,
    private val fieldType: FieldType2,
    private val model: FormPaymentCardViewModel
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Null and empty text both hide and disable the button; element must hold a Button or
        // null, because the cast is not a safe cast.
        if (text?.toString().isNullOrEmpty()) {
            (clearButton.element as Button?)?.visibility = View.GONE
            (clearButton.element as Button?)?.isEnabled = false
        } else {
            (clearButton.element as Button?)?.visibility = View.VISIBLE
            (clearButton.element as Button?)?.isEnabled = true
        }
        // Runs after the button update even for empty text, so the view model also sees a cleared
        // field.
        model.onCvvChanged(layout.id, fieldType, text)
    }
}
