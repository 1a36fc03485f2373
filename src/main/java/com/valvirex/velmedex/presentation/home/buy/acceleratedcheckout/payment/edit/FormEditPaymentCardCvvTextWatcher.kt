/*
 * Shows and enables a toggle button only while the watched CVV field holds text, and passes every
 * change to the view model's CVV handler with the layout's id and field type. The button comes
 * from a shared Ref.ObjectRef read on every change, so it may be set later. A null element leaves
 * the button alone.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.core.view.isVisible
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.common.utils.validations.models.FieldType
import kotlin.jvm.internal.Ref

class FormEditPaymentCardCvvTextWatcher(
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

        // Null and empty text are treated alike: the button is hidden and disabled, and the ref's
        // element must be a Button for the cast to succeed.
        if (text.isNullOrEmpty()) {
            (passwordToggle.element as Button?)?.isVisible = false
            (passwordToggle.element as Button?)?.isEnabled = false
        } else {
            (passwordToggle.element as Button?)?.isVisible = true
            (passwordToggle.element as Button?)?.isEnabled = true
        }

        // Called on every change, clearing included, with the original CharSequence.
        viewModel.onCvvTextChange(textInputLayout.id, fieldType, s)
    }
}
