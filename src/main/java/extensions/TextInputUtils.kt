/*
 * Ties the custom TextInputLayout to form handling: attachPasswordToggle masks password input,
 * adds a show/hide button beside it and forwards every text change to a callback. showFieldError
 * displays a field's validation message or, when there is none, an end icon from getFieldFlags.
 * The button's visibility follows the text, so it is hidden and disabled while the field is empty.
 */
package extensions

import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ancestors
import androidx.core.view.isVisible
import com.valvirex.common.ui.databinding.PasswordToggleRootBinding
import com.valvirex.common.ui.view.TextInputLayout
import com.google.android.material.button.MaterialButton
import design.ArrangementModel
import design.ColorRes
import app.extensions.getUsLocale
import form.Field as FieldError
import form.FieldType2 as FieldType
import app.registration.getFieldFlags
import app.ui.extensions2.isPasswordTransformed

/**
 * Adds a visibility toggle beside password fields and reports every text change through [lambda].
 */
fun TextInputLayout.attachPasswordToggle(
    fieldType: FieldType,
    lambda: (widgetId: Int, fieldType: FieldType, charSequence: CharSequence?) -> Unit
) {
    // The local copy allows the smart cast; without an EditText, neither the toggle nor the change
    // listener is attached.
    val editText = editText

    if (editText != null) {
        var toggleButton: Button? = null
        if (fieldType == FieldType.PASSWORD) {
            // The first ancestor is the direct parent, and a new FrameLayout holding the button is
            // appended to it as its last child.
            val viewGroup = ancestors.firstOrNull() as? ViewGroup

            if (viewGroup != null) {
                toggleButton = PasswordToggleRootBinding.inflate(
                    LayoutInflater.from(editText.context),
                    FrameLayout(context).apply {
                        viewGroup.addView(this)
                    },
                    true
                ).toggleButton
                toggleButton?.setOnClickListener { buttonView ->
                    val selectionEnd = editText.selectionEnd

                    editText.apply {
                        // Each click flips the masking: a masked field is unmasked and shows the
                        // visible icon, and an unmasked field is masked again with the hidden
                        // icon.
                        transformationMethod = if (isPasswordTransformed()) {
                            (buttonView as MaterialButton).apply {
                                icon = AppCompatResources.getDrawable(context, ArrangementModel.passwordVisibleIcon)

                                setIconTintResource(ColorRes.passwordToggleTint)
                            }
                            null
                        } else {
                            (buttonView as MaterialButton).apply {
                                icon = AppCompatResources.getDrawable(context, ArrangementModel.passwordHiddenIcon)
                                setIconTintResource(ColorRes.passwordToggleTint)
                            }
                            PasswordTransformationMethod.getInstance()
                        }
                    }

                    // The selection end is read before the swap and restored here so the cursor
                    // stays put; -1 means there is no selection, so it is skipped.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                }
            }

            // Password fields start masked even when no parent was found and no button exists.
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val charSequenceText = charSequence?.toString()

                // Deleting the last character hides and disables the button, and typing one shows
                // it again; toggleButton is null for non-password fields.
                if (charSequenceText.isNullOrEmpty()) {
                    toggleButton?.isVisible = false
                    toggleButton?.isEnabled = false
                } else {
                    toggleButton?.isVisible = true
                    toggleButton?.isEnabled = true
                }

                // Reports the layout's id, not the EditText's.
                lambda.invoke(
                    this@attachPasswordToggle.id,
                    fieldType,
                    charSequence
                )
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(editable: Editable?) = Unit
        })
    }
}

fun TextInputLayout.showFieldError(field: FieldError) {
    val fieldError = field.validationResult.validationErrorMessage?.let {
        context.getString(it)
    }

    error = fieldError

    if (fieldError == null) {
        // No message means the field is valid, so the error is cleared and the end icon is chosen
        // from the field type; an error removes the end icon.
        setEndIconDrawable(getFieldFlags(field.fieldType))
    } else {
        endIconDrawable = null
    }
}

private val locale = getUsLocale()
