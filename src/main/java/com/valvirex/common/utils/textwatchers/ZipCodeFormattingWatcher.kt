/*
 * Keeps a ZIP code field as five digits, a dash, then the remaining digits. beforeTextChanged
 * records how far the cursor is from the end and whether text is being deleted. afterTextChanged
 * then strips non-digits, reinserts the dash, writes the text back and puts the cursor back at the
 * same distance from the end.
 */
package com.valvirex.common.utils.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.valvirex.common.utils.extensions.removeNonDigitsFromEnd
import kotlin.math.max

private const val MINIMUM_CURSOR_POSITION = 0
private const val DASH_POSITION = 5

class ZipCodeFormattingWatcher(
    private val editText: EditText
) : TextWatcher {
    private val numberRegex = Regex("[^0-9]")
    private var backspacingFlag = false
    private var cursorPosition = 0
    private var editedFlag = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        cursorPosition = s.length - editText.selectionStart
        backspacingFlag = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // setText fires this watcher again, and the flag makes that nested call just reset itself
        // instead of reformatting a second time.
        if (!editedFlag) {
            editedFlag = true
            var finalString = numberRegex.replace(s.toString(), "")

            // Exactly five digits get no dash, while "123456789" becomes "12345-6789".
            if (finalString.length > DASH_POSITION) {
                val firstPart = finalString.substring(0, DASH_POSITION)
                val secondPart = finalString.substring(DASH_POSITION)
                finalString = firstPart + "-" + secondPart
            }

            if (backspacingFlag) {
                finalString = finalString.removeNonDigitsFromEnd()
            }

            editText.setText(finalString)
            // The cursor is placed by its recorded distance from the end and clamped at 0 when the
            // text has become shorter than that distance.
            editText.setSelection(max(editText.text.length - cursorPosition, MINIMUM_CURSOR_POSITION))
        } else {
            editedFlag = false
        }
    }
}
