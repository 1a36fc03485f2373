/*
 * Builds a month-slash date while the user types forward, padding single month digits and
 * inserting the slash; deletions are left untouched. The cursor keeps its distance from the end
 * across the rewrite.
 */
package app.ui.formatting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DateTextWatcher(private val editText: EditText) : TextWatcher {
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
        var current = s.toString()
        // A deletion also clears isSelfUpdating and skips formatting, so backspacing over the
        // slash is not undone.
        if (isSelfUpdating || isDeleting) {
            isSelfUpdating = false
            return
        }

        when (current.length) {
            1 -> { // 1 character
                // Compared as strings: "2" to "9" become e.g. "02/", while "0" and "1" wait for a
                // second digit.
                if (current > "1") {
                    current = "0$current/" // no month starts with this digit, so pad it and add the slash
                }
            }
            2 -> { // 2 characters
                current = formatMonth(current)
            }
            3 -> { // 3 characters
                // Typing "123" becomes "12/3".
                if (current[2] == '/' == false) {
                    current = current.substring(0, 2) + "/" + current.substring(2)
                }
            }
        }

        isSelfUpdating = true
        editText.setText(current)
        editText.setSelection(editText.text.length - this.selectionFromEnd)
    }

    private fun formatMonth(date: String): String {
        return when {
            // String order: "13" becomes "01/3", "00" is cut back to "0", and "05" becomes "05/".
            date > "12" -> "0${date[0]}/${date[1]}" // reorder
            date == "00" -> "0" // keep the input valid
            else -> "$date/"
        }
    }
}
