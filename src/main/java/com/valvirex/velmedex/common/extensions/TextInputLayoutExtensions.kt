/*
 * Adds form behaviour to TextInputLayout fields: a password show/hide toggle, a text-change
 * callback, the error and valid-field icon, and hint case and color that follow focus, text and
 * error. configureFormField should be called once per field, since it adds a listener each time;
 * its callback gets the layout id, field type and current text on every edit. The updateHint
 * functions are meant to be called when focus or content changes. They find the enclosing
 * TextInputLayout, rewrite the hint's case, and set its color either at once or after a short
 * delay on the given coroutine scope.
 */
package com.valvirex.velmedex.common.extensions

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.valvirex.velmedex.common.R
import com.valvirex.velmedex.common.forms.validations.getValidFieldIcon
import com.valvirex.common.ui.databinding.PasswordToggleRootBinding
import com.valvirex.common.ui.extensions.hasPasswordTransformation
import com.valvirex.common.ui.utils.HintCase
import com.valvirex.common.ui.view.TextInputLayout
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.common.utils.extensions.resolveAttribute
import com.valvirex.common.utils.extensions.toCamelCase
import com.valvirex.common.utils.validations.models.Field
import com.valvirex.common.utils.validations.models.FieldType
import com.google.android.material.button.MaterialButton

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delay in milliseconds used by changeColorHint before applying a hint color.
 */
private const val WAITING_TIME_FORM_INPUT_TEXT_ANIMATION = 200L
/**
 * Read once when this file's top-level properties are first initialized, so a later locale change
 * does not affect the upper and lower casing below.
 */
private val appLocale: Locale = getAppLocale()

/**
 * Does nothing when the layout has no EditText; for every other field type only the text watcher
 * is added.
 */
fun TextInputLayout.configureFormField(
    fieldType: FieldType,
    lambda: (Int, FieldType, CharSequence?) -> Unit,
) {
    val editText = this.editText
    if (editText != null) {
        var eyeIcon: MaterialButton? = null
        if (fieldType == FieldType.PASSWORD) {
            // The toggle goes into the layout's first child, and only if that child is a
            // ViewGroup; otherwise there is no toggle but the text is still masked.
            // children.first() throws if the layout has no children.
            val container = children.first() as? ViewGroup
            container?.let {
                val rootContainer = FrameLayout(context)
                it.addView(rootContainer)
                // Inflated straight into the new FrameLayout (attachToParent is true), so the
                // toggle needs no further addView.
                eyeIcon = PasswordToggleRootBinding.inflate(
                    LayoutInflater.from(editText.context),
                    rootContainer,
                    true,
                ).toggleButton
                // Each click flips masking: a masked field loses its transformation (null shows
                // plain text) and gets the hide icon, otherwise masking comes back with the show
                // icon. selectionEnd is read first and put back afterwards, and it is skipped when
                // it is -1, meaning no selection.
                eyeIcon?.setOnClickListener { view ->
                    val selection = editText.selectionEnd
                    editText.transformationMethod = if (editText.hasPasswordTransformation()) {
                        (view as MaterialButton).icon = AppCompatResources.getDrawable(
                            view.context,
                            com.valvirex.common.ui.R.drawable.ic_hide_password,
                        )
                        view.setIconTintResource(com.valvirex.common.ui.R.color.gp_neutral)
                        null
                    } else {
                        (view as MaterialButton).icon = AppCompatResources.getDrawable(
                            view.context,
                            com.valvirex.common.ui.R.drawable.ic_show_password,
                        )
                        view.setIconTintResource(com.valvirex.common.ui.R.color.gp_neutral)
                        PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        editText.setSelection(selection)
                    }
                }
            }
            // The field always starts masked, so the first click on the toggle reveals the text.
            editText.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) { /* No-op */
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The toggle is shown and clickable only while there is text; for non-password
                    // fields eyeIcon is null and these calls do nothing.
                    if (text?.toString().isNullOrEmpty()) {
                        eyeIcon?.visibility = View.GONE
                        eyeIcon?.isEnabled = false
                    } else {
                        eyeIcon?.visibility = View.VISIBLE
                        eyeIcon?.isEnabled = true
                    }
                    // Called after the toggle update on every change, including text set from
                    // code, with the layout's id so that one callback can serve many fields.
                    lambda(this@configureFormField.id, fieldType, text)
                }

                override fun afterTextChanged(s: Editable?) { /* No-op */
                }
            },
        )
    }
}

/**
 * A message resource id becomes a string; with no message the error is cleared and the valid-field
 * icon for the field type is shown, otherwise the end icon is removed so only the error shows.
 */
fun TextInputLayout.setFormFieldError(field: Field) {
    val errorMessage = field.validationResult.validationErrorMessage?.let {
        context.getString(it)
    }
    error = errorMessage

    if (errorMessage == null) {
        setEndIconDrawable(getValidFieldIcon(field.fieldType))
    } else {
        endIconDrawable = null
    }
}

/**
 * Updates the hint of the enclosing TextInputLayout.
 * While the field has the focus, the hint is shown in upper case with the theme's colorPrimaryVariant.
 * Otherwise it gets the MediumGray color, and is camel cased when the field is empty and has no error.
 * The color is applied after a short delay.
 */
fun updateHintDelayed(
    editText: EditText,
    uiScope: CoroutineScope,
) {
    // Nothing happens when no TextInputLayout encloses the field. The hint text changes
    // immediately; only the color waits for the delay.
    searchTextInputLayout(editText.parent)?.let {
        val context = it.context
        val hintColor = ContextCompat.getColorStateList(
            context,
            context.resolveAttribute(R.attr.colorPrimaryVariant),
        )
        val hintField = it.hint

        if (editText.hasFocus()) {
            it.hint = hintField.toString().uppercase(appLocale)
            it.changeColorHint(hintColor, uiScope)
        } else {
            // Unfocused with text or an error: the hint keeps whatever case it already has, for
            // example the upper case set while focused, and only turns gray.
            if (editText.text?.toString().orEmpty().isNotEmpty() || it.error != null) {
                it.changeColorHint(
                    ContextCompat.getColorStateList(context, R.color.medium_gray),
                    uiScope,
                )
            } else {
                it.hint = hintField.toString().toCamelCase()
                it.changeColorHint(
                    ContextCompat.getColorStateList(context, R.color.medium_gray),
                    uiScope,
                )
            }
        }
    }
}

// Applies the hint color once WAITING_TIME_FORM_INPUT_TEXT_ANIMATION has passed.
private fun TextInputLayout.changeColorHint(hintColor: ColorStateList?, uiScope: CoroutineScope) {
    // The wait runs on Dispatchers.Default, and the color is set back on uiScope's dispatcher.
    // Each call launches its own coroutine, so with quick repeated calls the last one to finish
    // decides the color; if uiScope is cancelled during the wait, no color is applied.
    uiScope.launch {
        withContext(Dispatchers.Default) {
            delay(WAITING_TIME_FORM_INPUT_TEXT_ANIMATION)
        }
        defaultHintTextColor = hintColor
    }
}

/**
 * Updates the hint of the enclosing TextInputLayout right away.
 * When the field has text, an error or the focus, the hint is shown in upper case,
 * colored with the theme's colorPrimaryVariant if focused and MediumGray otherwise.
 * When the field is empty, has no error and no focus, the hint is camel cased and MediumGray.
 */
fun updateHintNow(editText: EditText) {
    // Only the fully idle state (empty, no error, unfocused) gets camel case; every other state
    // gets upper case, and only focus decides the color.
    searchTextInputLayout(editText.parent)?.let {
        val context = it.context
        val hintField = it.hint.toString()
        val hintColor = ContextCompat.getColorStateList(context, R.color.medium_gray)

        if (editText.text?.toString().orEmpty().isNotEmpty() || it.error != null || editText.hasFocus()) {
            it.hint = hintField.uppercase(appLocale)
            if (editText.hasFocus()) {
                it.changeColorHintNow(
                    ContextCompat.getColorStateList(
                        context,
                        context.resolveAttribute(R.attr.colorPrimaryVariant),
                    ),
                )
            } else {
                it.changeColorHintNow(hintColor)
            }
        } else {
            it.hint = hintField.toCamelCase()
            it.changeColorHintNow(hintColor)
        }
    }
}

/**
 * Updates the hint of the enclosing TextInputLayout right away, applying the given [HintCase].
 * The hint is colored with the theme's colorPrimaryVariant while the field has the focus
 * and with MediumGray otherwise.
 */
fun updateHintNowWithTextCase(editText: EditText, hintCase: HintCase) {
    // Both branches apply the same HintCase, so the state only changes the color: for example, an
    // empty unfocused field with IgnoreCase keeps its hint text and turns gray.
    searchTextInputLayout(editText.parent)?.let {
        val context = it.context
        val hintField = it.hint.toString()
        val hintColor = ContextCompat.getColorStateList(context, R.color.medium_gray)

        if (editText.text?.toString().orEmpty().isNotEmpty() || it.error != null || editText.hasFocus()) {
            it.hint = getTextCase(hintCase, hintField)
            if (editText.hasFocus()) {
                it.changeColorHintNow(
                    ContextCompat.getColorStateList(
                        context,
                        context.resolveAttribute(R.attr.colorPrimaryVariant),
                    ),
                )
            } else {
                it.changeColorHintNow(hintColor)
            }
        } else {
            it.hint = getTextCase(hintCase, hintField)
            it.changeColorHintNow(hintColor)
        }
    }
}

/**
 * Same flow as updateHintDelayed, but the given HintCase is applied where that function uses upper
 * case or camel case, and the hint keeps its case when the field is unfocused with text or an
 * error.
 */
fun updateHintDelayedTextCase(
    editText: EditText,
    uiScope: CoroutineScope,
    hintCase: HintCase,
) {
    searchTextInputLayout(editText.parent)?.let {
        val context = it.context
        val hintColor = ContextCompat.getColorStateList(
            context,
            context.resolveAttribute(R.attr.colorPrimaryVariant),
        )
        val hintField = it.hint

        if (editText.hasFocus()) {
            it.hint = getTextCase(hintCase, hintField.toString())
            it.changeColorHint(hintColor, uiScope)
        } else {
            if (editText.text?.toString().orEmpty().isNotEmpty() || it.error != null) {
                it.changeColorHint(
                    ContextCompat.getColorStateList(context, R.color.medium_gray),
                    uiScope,
                )
            } else {
                it.hint = getTextCase(hintCase, hintField.toString())
                it.changeColorHint(
                    ContextCompat.getColorStateList(context, R.color.medium_gray),
                    uiScope,
                )
            }
        }
    }
}

/**
 * Upper and lower case use appLocale, so the result follows the app's locale rather than the
 * device default; IgnoreCase returns the text unchanged.
 */
fun getTextCase(hintCase: HintCase, text: String): String {
    return when (hintCase) {
        is HintCase.UpperCase -> {
            text.uppercase(appLocale)
        }
        is HintCase.LowerCase -> {
            text.lowercase(appLocale)
        }
        is HintCase.IgnoreCase -> {
            text
        }
    }
}

/**
 * Sets the color without delay, so it must run on the thread that owns the view.
 */
private fun TextInputLayout.changeColorHintNow(hintColor: ColorStateList?) {
    defaultHintTextColor = hintColor
}

// Walks up the view hierarchy to the nearest TextInputLayout.
private fun searchTextInputLayout(view: ViewParent?): TextInputLayout? {
    // Recursion stops at the root, whose parent is null, and returns the closest TextInputLayout
    // above the view.
    if (view == null) {
        return null
    }

    return if (view is TextInputLayout) {
        view
    } else {
        searchTextInputLayout(view.parent)
    }
}
