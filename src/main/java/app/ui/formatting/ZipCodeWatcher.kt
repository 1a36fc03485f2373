/*
 * Formats ZIP input as five digits, a hyphen and any further digits, e.g. "123456789" becomes
 * "12345-6789"; while deleting, the result goes through removeTrailingDigits. The cursor keeps its
 * distance from the end, clamped at 0.
 */
package app.ui.formatting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ext.removeTrailingDigits
import kotlin.math.max

class ZipCodeWatcher(private val editText: EditText) : TextWatcher {
    private var selectionFromEnd: Int = 0
    private var isSelfUpdating: Boolean = false
    private var isDeleting: Boolean = false
    /**
     * Local pattern used here instead of the package-level nonDigitRegex, with the same character
     * class.
     */
    private val nonDigitRegex: Regex = "[^0-9]".toRegex()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        this.selectionFromEnd = s.length - editText.selectionStart
        this.isDeleting = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (isSelfUpdating) {
            isSelfUpdating = false
            return
        }
        // Set before setText so the nested callback it triggers returns without reformatting and
        // clears the flag.
        isSelfUpdating = true
        val stripped = s.toString().replace(nonDigitRegex, "")
        val formatted = if (stripped.length > 5) {
            stripped.substring(0, 5) + "-" + stripped.substring(5)
        } else {
            stripped
        }
        val adjusted = if (isDeleting) formatted.removeTrailingDigits() else formatted
        editText.setText(adjusted)
        editText.setSelection(max(editText.text.length - this.selectionFromEnd, 0))
    }
}
