/*
 * Formats up to ten digits as a parenthesized area code, a prefix and a line number while the user
 * types. Each change strips non-digits, rebuilds the text by digit count and restores the cursor
 * by its distance from the end. isSelfUpdating is set before each setText so the nested callback
 * returns early.
 */
package app.ui.formatting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ext.removeTrailingDigits
import kotlin.math.max
import kotlin.math.min

class PhoneNumberWatcher(private val editText: EditText) : TextWatcher {
    private var selectionFromEnd: Int = 0
    private var isSelfUpdating: Boolean = false
    private var isDeleting: Boolean = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        this.selectionFromEnd = s.length - editText.selectionStart
        this.isDeleting = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (isSelfUpdating) {
            isSelfUpdating = false
            return
        }
        val stripped = s.toString().replace("[^0-9]".toRegex(), "")
        // Digits past the tenth are dropped.
        val stripped10 = stripped.substring(0, min(stripped.length, 10))
        when {
            // "5551234567" becomes "(555) 123-4567".
            stripped10.length >= 6 -> {
                isSelfUpdating = true
                setFormattedText("(${stripped10.substring(
                    0,
                    3
                )}) ${stripped10.substring(
                    3,
                    6
                )}-${stripped10.substring(6)}")
            }
            // "5551" becomes "(555) 1"; with one or two digits no branch matches, so the text
            // stays as typed and isSelfUpdating stays false.
            stripped10.length >= 3 -> {
                isSelfUpdating = true
                setFormattedText("(${stripped10.substring(
                    0,
                    3
                )}) ${stripped10.substring(
                    3
                )}")
            }
            stripped10.isBlank() -> {
                isSelfUpdating = true
                editText.setText("")
            }
        }
    }

    /**
     * Shows the formatted text, with trailing digits removed while the user is deleting,
     * and keeps the cursor at the same distance from the end
     */
    private fun setFormattedText(formatted: String) {
        val trimmed = if (isDeleting) formatted.removeTrailingDigits() else formatted
        editText.setText(trimmed)
        // Clamped at 0 in case the rebuilt text is shorter than the saved distance.
        editText.setSelection(max(editText.text.length - this.selectionFromEnd, 0))
    }
}
