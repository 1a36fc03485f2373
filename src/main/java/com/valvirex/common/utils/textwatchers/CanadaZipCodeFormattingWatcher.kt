/*
 * Reformats an EditText as a Canadian postal code on each edit: only letters and digits are kept,
 * they are uppercased, and a space goes after the third character, so "k1a0b1" becomes "K1A 0B1".
 * editedFlag makes the watcher ignore the callback raised by its own setText. The cursor keeps its
 * distance from the end of the text.
 */
package com.valvirex.common.utils.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.math.max

class CanadaZipCodeFormattingWatcher(private val editText: EditText) : TextWatcher {

    private var editedFlag = false

    private var backspacingFlag = false

    private var cursorPosition = MINIMUM_CURSOR_POSITION

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Measured from the end because the rewrite can add or remove characters before the
        // cursor.
        cursorPosition = s.length - editText.selectionStart
        backspacingFlag = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //Unused Method
    }

    override fun afterTextChanged(s: Editable) {
        if (!editedFlag) {
            editedFlag = true

            var formattedZipCode: String = s.replace(Regex("[^A-Za-z0-9]"), "")
                .uppercase()

            if (formattedZipCode.length > SPACE_POSITION) {
                formattedZipCode = formattedZipCode.substring(0, SPACE_POSITION) + " " +
                        formattedZipCode.substring(SPACE_POSITION)
            }

            if (backspacingFlag) {
                formattedZipCode = removeNonAlphanumericsFromEnd(formattedZipCode)
            }

            editText.setText(formattedZipCode)
            val selectionPosition = editText.text.length - cursorPosition

            // Clamped at 0 in case the rewritten text is shorter than the cursor's old distance
            // from the end.
            editText.setSelection(max(selectionPosition, MINIMUM_CURSOR_POSITION))
        } else {
            // The call raised by the setText above is skipped here, and the flag is reset for the
            // next user edit.
            editedFlag = false
        }
    }

    /**
     * Remove all non alphanumerics char
     * from the end of the string
     */
    private fun removeNonAlphanumericsFromEnd(s: String): String {
        for (i in s.lastIndex downTo 0) {
            if (s[i].isLetterOrDigit()) {
                return s.substring(0, i + 1)
            }
        }

        return ""
    }
}

private const val MINIMUM_CURSOR_POSITION = 0

private const val SPACE_POSITION = 3
