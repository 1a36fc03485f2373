/*
 * Shows and enables a toggle button only while the watched date field holds text, and passes every
 * change to the view model's date handler with the layout's id and field type. The button is read
 * from a shared Ref.ObjectRef on each change, so it can be assigned after the watcher is attached.
 * While the ref holds null, only the view model is notified.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.core.view.isVisible
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.common.utils.validations.models.FieldType
import kotlin.jvm.internal.Ref

class FormEditPaymentCardDateTextWatcher(
    private val passwordToggle: Ref.ObjectRef<*>,
    private val textInputLayout: TextInputLayout,
    private val fieldType: FieldType,
    private val viewModel: FormEditPaymentCardViewModel
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Not handled here
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not handled here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s?.toString()

        // Visibility and enabled state always change together; the ref's element must be a Button
        // or null for the cast to hold.
        if (text.isNullOrEmpty()) {
            (passwordToggle.element as Button?)?.isVisible = false
            (passwordToggle.element as Button?)?.isEnabled = false
        } else {
            (passwordToggle.element as Button?)?.isVisible = true
            (passwordToggle.element as Button?)?.isEnabled = true
        }

        // Runs on every change, clearing included, and passes the original CharSequence rather
        // than the string copy.
        viewModel.onDateTextChange(textInputLayout.id, fieldType, s)
    }
}
