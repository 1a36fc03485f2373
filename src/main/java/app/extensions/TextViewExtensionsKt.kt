package app.extensions

import android.text.method.PasswordTransformationMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Returns true if the TextView's text is masked with a password transformation method.
 * This is useful for determining whether the text is currently hidden or visible.
 *
 * @return True if the TextView's text is masked, false otherwise.
 */
fun TextView.isPasswordMasked(): Boolean {
    // Any subclass of PasswordTransformationMethod also counts as masked.
    return transformationMethod is PasswordTransformationMethod
}

/**
 * Sets the text of the TextView parsed as HTML, or clears it when the text is null.
 *
 * @param text The HTML text to be set.
 */
fun TextView.setHtmlText(text: CharSequence?) {
    if (text != null) {
        // The text is converted to a string first, so existing spans are lost. Legacy mode
        // separates block elements with blank lines.
        setText(HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
    } else {
        // Null clears the view instead of showing text.
        setText(null)
    }
}
