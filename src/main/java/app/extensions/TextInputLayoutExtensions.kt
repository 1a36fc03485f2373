package app.extensions

import android.content.res.ColorStateList
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.custom.TextInputLayout
import com.valvirex.wallet.barclays.app.presentation.common.forms.Field
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldType
import com.valvirex.wallet.barclays.databinding.PasswordToggleRootBinding
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default locale used for internal operations.
 * This ensures that all internal operations use a consistent locale.
 */
private val defaultLocale: Locale = getUsLocale()

/**
 * Changes the hint color of the text input layout after a delay.
 *
 * @param layout The text input layout to change the hint color for.
 * @param stateList The color state list to apply to the hint color.
 * @param uiScope The coroutine scope to use for the delay operation.
 */
private fun changeColorHint(layout: TextInputLayout, stateList: ColorStateList?, uiScope: CoroutineScope) {
    // Only the 200 ms delay runs inside withContext. The setter afterwards runs on uiScope's
    // dispatcher, so uiScope must dispatch on the main thread. Cancelling the scope within the
    // delay skips the color change.
    uiScope.launch {
        withContext(Dispatchers.Main) {
            delay(200)
        }
        layout.defaultHintTextColor = stateList
    }
}

/**
 * Sets the hint color of the text input layout.
 *
 * @param colorStateList The color state list to apply to the hint color.
 */
private fun TextInputLayout.setHintColor(colorStateList: ColorStateList?) {
    this.defaultHintTextColor = colorStateList
}

/**
 * Sets up the field's text watcher; for password fields, also adds a toggle button
 * to show or hide the password and masks the text.
 *
 * @param fieldType The type of the field, such as PASSWORD.
 * @param lambda The callback to invoke when the field text changes.
 */
internal fun TextInputLayout.setUpPasswordField(
    fieldType: FieldType,
    lambda: (Int, FieldType, CharSequence?) -> Unit,
) {
    // Without an editText nothing is set up: no toggle, no masking and no watcher.
    this.editText?.let { editText ->
        // Use an object to hold the button for referencing inside the listener
        val toggleButtonRef = Ref.ObjectRef<Button?>()

        // Handle password-specific toggle button
        if (fieldType == FieldType.PASSWORD) {
            // Use the nearest ancestor if it is a ViewGroup
            val parent = generateSequence(this.parent) { it.parent }
                .firstOrNull() as? ViewGroup

            // If the parent is not a ViewGroup, no toggle is added and the ref stays null, which
            // FieldTextWatcher tolerates. The text is still masked.
            if (parent != null) {
                // Create a new FrameLayout to host the password toggle
                val passwordToggleContainer = FrameLayout(this.context)
                // A new container is appended on every call, so calling this twice for one field
                // adds two toggles.
                parent.addView(passwordToggleContainer)

                // With attachToParent set to true, the toggle layout is inflated straight into the
                // container.
                val binding = PasswordToggleRootBinding.inflate(
                    LayoutInflater.from(editText.context),
                    passwordToggleContainer,
                    true,
                )
                // Store the button reference for later
                toggleButtonRef.element = binding.toggleButton
                toggleButtonRef.element?.setOnClickListener(PasswordToggleListener(editText))
            }
            // The field starts masked. PasswordToggleListener treats a
            // PasswordTransformationMethod as masked, so its first click unmasks.
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // Add the TextWatcher and pass the button reference explicitly
        editText.addTextChangedListener(
            FieldTextWatcher(
                toggleButton = toggleButtonRef,
                callback = lambda,
                inputLayout = this, // Passing the inputLayout (TextInputLayout)
                fieldType = fieldType, // Passing the fieldType
            ),
        )
    }
}

/**
 * Finds the parent TextInputLayout of the given view.
 *
 * @param view The view to find the parent TextInputLayout for.
 * @return The parent TextInputLayout, or null if not found.
 */
private fun findTextInputLayout(view: ViewParent?): TextInputLayout? = when (view) {
    // This walks up the ancestors and returns null once the root is passed without finding a
    // TextInputLayout.
    null -> null
    is TextInputLayout -> view
    else -> findTextInputLayout(view.parent)
}

/**
 * Displays a field error message.
 * If there is an error message, it sets the error message and clears the end icon.
 * If there is none, it clears the error message and shows the field type's valid icon.
 *
 * @param field The field with the validation result.
 */
fun TextInputLayout.showFieldError(field: Field) {
    // A null messageResId means the field is valid: the error is cleared and the field type's
    // valid icon is shown. Otherwise the end icon is removed so only the error shows.
    val messageResId = field.validationResult.validationErrorMessage
    val errorMessage = messageResId?.let { context.getString(it) }
    this.error = errorMessage
    if (errorMessage == null) {
        this.setEndIconDrawable(field.fieldType.validFieldIcon)
    } else {
        this.endIconDrawable = null
    }
}

/**
 * Handles focus change events for the given EditText.
 * If the EditText has focus, it sets the hint to uppercase and changes the hint color.
 * If the EditText does not have focus, it changes the hint color to the default one and,
 * when the field is empty and has no error, sets the hint to title case.
 *
 * @param editText The EditText to handle focus change events for.
 * @param uiScope The coroutine scope to use for the delay operation.
 */
fun onFocusChanged(editText: EditText, uiScope: CoroutineScope) {
    // If the field has no TextInputLayout ancestor, focus changes leave the hint untouched.
    val textInputLayout = findTextInputLayout(editText.parent)
    textInputLayout?.let {
        val localContext = it.context
        val editColorStateList = ContextCompat.getColorStateList(
            localContext,
            localContext.resolveThemeAttributeResId(R.attr.hintColorFocused),
        )
        val hint = it.hint
        if (editText.hasFocus()) {
            // With the fixed US locale, "i" maps to "I" on every device, for example "Email
            // address" becomes "EMAIL ADDRESS".
            it.hint = hint.toString().uppercase(defaultLocale)
            changeColorHint(it, editColorStateList, uiScope)
        } else {
            // A field with text or an error keeps its uppercase hint, and only the color reverts.
            // An empty field with no error goes back to title case below.
            if ((editText.text ?: "").isNotEmpty() || it.error != null) {
                changeColorHint(
                    it,
                    ContextCompat.getColorStateList(localContext, R.color.hint_color_default),
                    uiScope,
                )
            } else {
                it.hint = hint.toString().toTitleCase()
                changeColorHint(
                    it,
                    ContextCompat.getColorStateList(localContext, R.color.hint_color_default),
                    uiScope,
                )
            }
        }
    }
}

/**
 * Refreshes the hint state of the TextInputLayout based on the EditText.
 * If the EditText has text, an error or focus, the hint is set to all caps and its color
 * depends on the focus.
 * Otherwise the hint is set to title case and the hint color is reverted to default.
 *
 * @param editText The EditText to refresh the hint state for.
 */
fun refreshHintState(editText: EditText) {
    // This is the synchronous counterpart of onFocusChanged. Colors are applied immediately,
    // without the 200 ms delay.
    findTextInputLayout(editText.parent)?.let {
        val localContext = it.context
        val hint = it.hint.toString()
        val defaultColorStateList =
            ContextCompat.getColorStateList(localContext, R.color.hint_color_default)
        // Text, an error or focus each keep the hint uppercase. Only the color depends on focus.
        if (!editText.text.isNullOrEmpty() || it.error != null || editText.hasFocus()) {
            it.hint = hint.uppercase(defaultLocale)
            if (editText.hasFocus()) {
                it.setHintColor(
                    ContextCompat.getColorStateList(
                        localContext,
                        localContext.resolveThemeAttributeResId(R.attr.hintColorFocused),
                    ),
                )
            } else {
                it.setHintColor(defaultColorStateList)
            }
        } else {
            it.hint = hint.toTitleCase()
            it.setHintColor(defaultColorStateList)
        }
    }
}
