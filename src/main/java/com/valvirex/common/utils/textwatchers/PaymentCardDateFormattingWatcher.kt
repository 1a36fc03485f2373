/*
 * Formats a card expiry date while the user types forward, adding a leading zero to single digits
 * above 1 and a slash after the month; deletions are left as typed. After each forward edit the
 * text is rewritten with setText, editedFlag skips the callback that this raises, and the cursor
 * keeps its distance from the end.
 */
package com.valvirex.common.utils.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PaymentCardDateFormattingWatcher(private val editText: EditText) : TextWatcher {

    private var editedFlag = false

    private var backspacingFlag = false

    private var cursorPosition = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        cursorPosition = s.length - editText.selectionStart
        backspacingFlag = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //Unused method
    }

    override fun afterTextChanged(s: Editable) {
        var formattedDate = s.toString()

        if (!editedFlag && !backspacingFlag) {
            when (formattedDate.length) {
                1 -> {
                    // This is a string comparison: "5" becomes "05/", while "0" and "1" wait for a
                    // second digit.
                    if (formattedDate > MAX_FIRST_DIGIT_OF_MONTH) {
                        formattedDate = "0$formattedDate/"
                    }
                }

                2 -> {
                    formattedDate = getMonthSlashFormat(formattedDate)
                }

                3 -> {
                    // Handles a digit typed after a bare two-digit month, for example after the
                    // slash was deleted: "123" becomes "12/3".
                    if (formattedDate[2] != '/') {
                        formattedDate = formattedDate.substring(0, 2) + "/" + formattedDate.substring(2)
                    }
                }
            }

            editedFlag = true
            editText.setText(formattedDate)
            // Shadows the field. Typing "5" into an empty field gives "05/" with the cursor at
            // index 3.
            val cursorPosition = editText.text.length - cursorPosition

            editText.setSelection(cursorPosition)
        } else {
            editedFlag = false
        }
    }

    /**
     * Return 2-digit month, automatically inserting "0" before if only
     * one digit entered. Returns "0" if "00" entered as expiration month.
     */
    private fun getMonthSlashFormat(date: String) =
        when {
            // Above "12", the first digit becomes the month and the second follows the slash: "15"
            // becomes "01/5".
            date > MAX_MONTH -> "0${date[0]}/${date[1]}"
            date == INVALID_MONTH -> "0"
            else -> "$date/"
        }
}

private const val MAX_MONTH = "12"

private const val MAX_FIRST_DIGIT_OF_MONTH = "1"

private const val INVALID_MONTH = "00"
