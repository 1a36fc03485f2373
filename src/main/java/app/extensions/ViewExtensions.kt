/*
 * Small view helpers: one switches an EditText between editable and read-only, the other sets or
 * clears a text field's custom end icon.
 */
package app.extensions

import android.widget.EditText
import androidx.core.content.ContextCompat
import app.navigation.ThemeAttributes
import com.google.android.material.textfield.TextInputLayout

/**
 * Cursor and both focus flags move together, so false leaves the text visible but unreachable by
 * touch or keyboard.
 */
fun EditText.setEditableState(isEditable: Boolean) {
    isCursorVisible = isEditable
    isFocusable = isEditable
    isFocusableInTouchMode = isEditable
}

/**
 * A null id clears the icon; any other id also gets the tint named by the theme attribute, and the
 * mode becomes custom either way.
 */
fun TextInputLayout.setEndIconResource(drawableRes: Int?) {
    when (drawableRes) {
        null -> setEndIconDrawable(0)
        else -> {
            setEndIconDrawable(drawableRes)
            setEndIconTintList(ContextCompat.getColorStateList(
                context,
                context.resolveThemeAttributeResId(ThemeAttributes.endIconTint)
            ))
        }
    }
    endIconMode = TextInputLayout.END_ICON_CUSTOM
}
