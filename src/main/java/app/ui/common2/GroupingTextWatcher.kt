/*
 * Formats typed text as groups of digits split by a separator, such as "1234-5678" for the
 * defaults. On each change it strips misplaced separators, inserts one before each group, and then
 * reports the text. The isFormatting flag makes the nested call triggered by its own insert return
 * at once.
 */
package app.ui.common2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ext.isDivisibleBy

class GroupingTextWatcher(private val ownerView: View,
                          private val separator: Char = '-',
                          private val groupSize: Int = 4,
                          private val newTextCallback: ((String) -> Unit)? = null
) : TextWatcher {
    // Set while the watcher inserts separators itself, so the nested callback is skipped
    private var isFormatting: Boolean = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Only edits while the view has focus, so text set from code on an unfocused view is left
        // unchanged.
        if (s == null || ownerView.hasFocus() == false) return

        if (isFormatting) {
            isFormatting = false
            return
        }

        var i: Int = 0
        while (i < s.length) {
            val char: Char = s[i + 0]
            // Keeps a separator only where isDivisibleBy(groupSize + 1) holds for i + 1 and it is
            // not the last character. After a delete, i stays put because the next character
            // shifts into place.
            if (separator == char && ((i + 1).isDivisibleBy(groupSize + 1) == false || i + 1 == s.length)) s.delete(
                i,
                i + 1
            )
            else i++
        }

        // For example, with "12345678" and size 4, s[4] is '5', so "-" is inserted at 4 to give
        // "1234-5678", and i then moves to 9, past the end.
        i = groupSize
        while (i < s.length) {
            if (s[i].isDigit()){
                isFormatting = true
                s.insert(i, separator.toString())
            }

            i += groupSize + 1
        }

        // Reached only by the outer call, because the nested call returns early.
        newTextCallback?.invoke(s.toString())
    }
}
