/*
 * Adds form behaviour to text views. The text watcher reports each edit along with its layout id
 * and field type. For password fields, it also puts a show/hide toggle button inside the input
 * layout and masks the text. The watcher controls whether the toggle is visible, while the click
 * handler swaps the view's transformation method, which hasPasswordTransformation reads to tell
 * the current state. An HTML helper sets text parsed with legacy flags.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.children

import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.custom.TextInputLayout
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldType
import com.valvirex.wallet.barclays.databinding.PasswordToggleRootBinding

fun EditText.addTextChangedListener(
    textInputLayout: TextInputLayout,
    fieldType: FieldType,
    onTextChanged: (Int, FieldType, CharSequence?) -> Unit
): TextWatcher? {
    // Stays null for non-password fields, so every later button call through ?. does nothing.
    var showPasswordButton: Button? = null

    if (fieldType == FieldType.PASSWORD) {
        // textInputLayout must have at least one child, since first() throws on an empty layout;
        // if that child is not a ViewGroup, no toggle is added but the text is still masked.
        val inputLayout = textInputLayout.children.first() as? ViewGroup
        inputLayout?.let {
            val container = FrameLayout(textInputLayout.context).apply {
                it.addView(this)
            }
            showPasswordButton =
                PasswordToggleRootBinding.inflate(LayoutInflater.from(context), container, true)
                    .toggleButton
            showPasswordButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The caret is read before the transformation is swapped and restored
                    // afterwards; selectionEnd is -1 when there is no selection, so the restore is
                    // skipped then.
                    val selection = selectionEnd

                    transformationMethod = if (hasPasswordTransformation()) {
                        (view as Button).text = view.context.getString(R.string.hide_password)
                        null
                    } else {
                        (view as Button).text = view.context.getString(R.string.show_password)
                        PasswordTransformationMethod.getInstance()
                    }

                    if (selection >= 0) {
                        setSelection(selection)
                    }
                }
            })
        }
        // Password fields start masked, so the first toggle click unmasks them.
        transformationMethod = PasswordTransformationMethod.getInstance()
    }

    val textWatcher =
        object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {}
            override fun beforeTextChanged(input: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                val inputText = input?.toString()
                // The toggle is shown and clickable only while there is text: after typing "a" it
                // appears, and after deleting that character it is hidden again.
                if (!(inputText.isNullOrEmpty())) {
                    showPasswordButton?.visibility = View.VISIBLE
                    showPasswordButton?.isEnabled = true
                } else {
                    showPasswordButton?.visibility = View.GONE
                    showPasswordButton?.isEnabled = false
                }
                onTextChanged(textInputLayout.id, fieldType, input)
            }
        }

    addTextChangedListener(textWatcher)

    return textWatcher
}

fun TextView.setTextAsHtml(text: CharSequence?) {
    text?.let { this.text = HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: run { this.text = null }
}

fun TextView.hasPasswordTransformation(): Boolean = transformationMethod is PasswordTransformationMethod
