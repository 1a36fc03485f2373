/*
 * Android form-field helpers for the app's TextInputLayout. configureFormField sets a field up
 * once: PASSWORD fields get masked input and an inflated show/hide toggle, and every text change
 * is reported to the caller. setFormFieldError maps a Field's validation result to error text or a
 * valid-state icon. updateHintDelayed and updateHintNow restyle the floating hint from focus, text
 * and error state, and each finds the enclosing layout by walking up the EditText's parents.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible

import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.custom.TextInputLayout
import com.valvirex.wallet.barclays.app.presentation.common.forms.Field
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldType
import com.valvirex.wallet.barclays.databinding.PasswordToggleRootBinding
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

private const val WAITING_TIME_FORM_INPUT_TEXT_ANIMATION = 200L


/**
 * Configure a default TextField component, as one of our form fields
 * @param fieldType The type of this component
 * @param lambda Callback to be invoked every time the component value changes
 */
fun TextInputLayout.configureFormField(
    fieldType: FieldType,
    lambda: (Int, FieldType, CharSequence) -> Unit
) {
    // Without an inner EditText nothing is configured and no listener is attached.
    val editText = this.editText ?: return
    // Holds the password toggle, which is filled only in the PASSWORD branch so the text watcher
    // below can show or hide it; for other field types it stays null and that step does nothing.
    val inflatedViewRef: Ref.ObjectRef<MaterialButton?> = Ref.ObjectRef()

    when (fieldType) {
        // Add Password Toggle on Password Field
        FieldType.PASSWORD -> {
            // first() throws if the layout has no children; if the first child is not a ViewGroup,
            // the toggle is skipped but the text is still masked below.
            val root = this.children.first() as? ViewGroup
            if (root != null) {
                val container = FrameLayout(this.context)
                root.addView(container)
                val inflatedBinding = PasswordToggleRootBinding.inflate(
                    LayoutInflater.from(editText.context),
                    container, true
                )
                inflatedViewRef.element = inflatedBinding.toggleButton

                // Each tap flips the mask: masked text is shown plain, and plain text is masked
                // again.
                inflatedViewRef.element?.setOnClickListener {
                    // Switch between hidden and plain password text
                    editText.transformationMethod =
                        if (editText.transformationMethod is PasswordTransformationMethod) {
                            null
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                }
            }
            // Password fields always start hidden, whether or not a toggle was added.
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        else -> Unit
    }

    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        // The toggle is visible only while the field has text, and a null sequence counts as
        // empty; the callback gets this layout's id, the field type and the text.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s ?: ""
            inflatedViewRef.element?.isVisible = text.isNotEmpty()
            lambda(this@configureFormField.id, fieldType, text)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    })
}

/**
 * Set a validation error to a form TextField
 */
fun TextInputLayout.setFormFieldError(field: Field) {
    // The message is a string resource id; no id means the field passed validation.
    val validationMessage = field.validationResult.validationErrorMessage
    val errorMessage = validationMessage?.let { context.getString(it) }
    error = errorMessage
    // Set icon for Valid fields
    setEndIconDrawable(if (errorMessage == null) {
        field.fieldType.validFieldIcon
    } else {
        0
    })
}

/**
 * Configures the [hint] in a delay moment to be rendered by the view
 * @param editText the [EditText] which contains the [hint]
 * @param uiScope scope to update the view
 */
fun updateHintDelayed(editText: EditText, uiScope: CoroutineScope) {
    // Nearest TextInputLayout among the EditText's ancestors; if none is found the call does
    // nothing.
    val textInput = editText.parent.searchTextInputLayout()
    textInput?.let {
        val context = it.context
        val colorPrimaryVariant = ContextCompat.getColorStateList(
            context, context.resolveAttribute(R.attr.colorPrimaryVariant)
        )

        val colorNormal =
            ContextCompat.getColorStateList(context, R.color.medium_gray)
        val hint = it.hint

        // With hint "first name", focus gives "FIRST NAME" in the primary-variant color; blurring
        // while empty and error-free gives "First Name" in gray, while text or an error keeps the
        // current casing.
        if (editText.hasFocus()) {
            // Focused
            it.hint = hint.toString().uppercase(appLocale)
            changeColorHint(it, colorPrimaryVariant, uiScope)
        } else {
            // Not focused
            if (!editText.text.isNullOrEmpty() || it.error != null) {
                changeColorHint(it, colorNormal, uiScope)
            } else {
                it.hint = hint.toString().toCamelCase()
                changeColorHint(it, colorNormal, uiScope)
            }
        }
    }
}

private fun changeColorHint(it: TextInputLayout, colorStateList: ColorStateList?, uiScope: CoroutineScope) {
    // The wait runs on Dispatchers.Default and the color is then set on uiScope's dispatcher,
    // which must be the main thread because views are touched; cancelling the scope during the
    // wait leaves the color unchanged.
    uiScope.launch {
        withContext(Dispatchers.Default) {
            delay(
                WAITING_TIME_FORM_INPUT_TEXT_ANIMATION
            )
        }
        it.defaultHintTextColor = colorStateList
    }
}

/**
 * Updates the [hint] of [EditText] without delay
 *
 * @param editText the [EditText] inside the TextInputLayout to update.
 */
fun updateHintNow(editText: EditText) {
    editText.parent.searchTextInputLayout()?.let { light ->
        val context = light.context
        val hint = light.hint.toString()
        val colorNormal =
            ContextCompat.getColorStateList(context, R.color.medium_gray)

        // Unlike updateHintDelayed, any field with text, an error or focus gets an uppercase hint
        // here, and the colors apply at once.
        when (editText.text.isNullOrEmpty() && light.error == null && !editText.hasFocus()) {
            true -> {
                light.hint = hint.toCamelCase()
                changeColorHintNow(light, colorNormal)
            }
            false -> {
                light.hint = hint.uppercase(appLocale)
                when (editText.hasFocus()) {
                    true -> changeColorHintNow(
                        light,
                        ContextCompat.getColorStateList(
                            context, context.resolveAttribute(R.attr.colorPrimaryVariant)
                        )
                    )
                    false -> changeColorHintNow(light, colorNormal)
                }
            }
        }
    }
}

private fun changeColorHintNow(
    light: TextInputLayout,
    colorStateList: ColorStateList?
) {
    light.defaultHintTextColor = colorStateList
}

private fun ViewParent?.searchTextInputLayout(): TextInputLayout? {
    // Walks up the parent chain recursively and returns null once it passes the top of the
    // hierarchy.
    this ?: return null
    return if (this is TextInputLayout) this else this.parent.searchTextInputLayout()
}
