/*
 * Builds a vertical LinearLayout in code, with no XML layout, holding a label above a Material
 * text box. Callers set it up through setters: input type, hint, label, length limit and counter,
 * colours and keyboard action. The key given to setKey or setMaxCharCount becomes the view's tag.
 * invokeEditTextListener installs a watcher that checks email fields and then passes the text to
 * the listener. The watcher reads fieldType, fieldErrorMessage and listener at each edit, so
 * setting them later still takes effect.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * One labelled text field of a form: a label above a text box that can count characters and show
 * an error. Edits reach the listener only after invokeEditTextListener has been called.
 */
class CustomSimpleFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnEditTextChangeListener {
        fun afterTextChanged(value: String)
    }

    enum class FormFieldType { NUMERIC, TEXT, EMAIL }

    private val labelView = AppCompatTextView(context)
    private val inputLayout = TextInputLayout(context)
    private val editText = TextInputEditText(context)

    private var listener: OnEditTextChangeListener? = null
    private var textWatcher: TextWatcher? = null
    private var fieldType = FormFieldType.TEXT
    private var fieldErrorMessage: String? = null
    private var viewsColors: List<Int>? = null

    init {
        orientation = VERTICAL
        // The edit text is placed inside the input layout, and the label is added before that
        // layout, so the label sits above the box.
        inputLayout.addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(inputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Colour resources, applied by setThemeforViews.
     */
    fun setViewsColor(labelColor: Int, textColor: Int, hintColor: Int, strokeColor: Int, counterColor: Int) {
        // The list order matters: setThemeforViews reads index 0 as the label, 1 as the text, 2 as
        // the hint, 3 as the stroke and 4 as the counter.
        viewsColors = listOf(labelColor, textColor, hintColor, strokeColor, counterColor)
    }

    fun setThemeforViews() {
        // Does nothing until setViewsColor has been called. The resource ids are resolved again on
        // each call.
        val colors = viewsColors?.map { ContextCompat.getColor(context, it) } ?: return
        labelView.setTextColor(colors[0])
        editText.setTextColor(colors[1])
        editText.setHintTextColor(colors[2])
        inputLayout.boxStrokeColor = colors[3]
        inputLayout.setCounterTextColor(ColorStateList.valueOf(colors[4]))
    }

    fun setAnswerType(type: FormFieldType) {
        fieldType = type
        // This replaces the whole input type, so calling it after setMaxCharCount drops the
        // multi-line flag added there. Set the answer type first.
        editText.inputType = when (type) {
            FormFieldType.NUMERIC -> InputType.TYPE_CLASS_NUMBER
            FormFieldType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FormFieldType.TEXT -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    /**
     * A required field's label ends with an asterisk.
     */
    fun setLabel(label: String?, required: Boolean?) {
        // "Email" with required true gives "Email *". A null label with required true gives " *".
        // A null required counts as not required.
        labelView.text = if (required == true) "${label.orEmpty()} *" else label
    }

    fun setKey(key: String) {
        tag = key
    }

    /**
     * A null maxLength leaves the length free and the counter off; an expandable field grows to
     * more lines as text is typed.
     */
    fun setMaxCharCount(maxLength: Int?, isExpandable: Boolean, key: String) {
        setKey(key)
        if (maxLength != null) {
            // This replaces any existing filters. With maxLength 50, typing stops at 50 characters
            // and the counter shows the count out of 50.
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            inputLayout.isCounterEnabled = true
            inputLayout.counterMaxLength = maxLength
        } else {
            editText.filters = arrayOf()
            inputLayout.isCounterEnabled = false
        }
        if (isExpandable) {
            // The flag is ORed into the current input type, so the field keeps NUMERIC, EMAIL or
            // TEXT from an earlier setAnswerType.
            editText.inputType = editText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            editText.isSingleLine = false
        } else {
            editText.isSingleLine = true
        }
    }

    /**
     * Starts reporting edits; calling it again keeps a single watcher. An email field also shows
     * the field error message while its text is not an email address.
     */
    fun invokeEditTextListener() {
        // The previous watcher is removed first. Without this, each call would add another watcher
        // and report every edit more than once.
        textWatcher?.let { editText.removeTextChangedListener(it) }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                if (fieldType == FormFieldType.EMAIL) {
                    inputLayout.error =
                        if (text.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()) fieldErrorMessage else null
                } else {
                    // Any edit in a non-email field clears the error, including one shown by
                    // setSubmitErrorMessage.
                    inputLayout.error = null
                }
                // The listener gets the untrimmed text, and "" when the Editable is null.
                listener?.afterTextChanged(text)
            }
        }.also { editText.addTextChangedListener(it) }
    }

    fun setOnEditTextChangedListener(listener: OnEditTextChangeListener) {
        this.listener = listener
    }

    fun setPrefillText(text: String) {
        // setText runs the watcher if it is already installed. A prefill done before
        // invokeEditTextListener is not reported to the listener.
        editText.setText(text)
    }

    fun disableEditText() {
        editText.isEnabled = false
    }

    fun clearEditText() {
        // Clearing the text runs the watcher with "", which clears any email error and reports the
        // empty value.
        editText.text?.clear()
    }

    fun setFieldErrorMessage(message: String) {
        fieldErrorMessage = message
    }

    fun setSubmitErrorMessage(message: String) {
        // The message shows until the next edit, which recomputes or clears the error once the
        // watcher is installed.
        inputLayout.error = message
    }

    fun setImeAction(isNextTextBox: Boolean) {
        // NEXT moves focus to the next field; DONE is meant for the last field of a form.
        editText.imeOptions = if (isNextTextBox) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
    }
}
