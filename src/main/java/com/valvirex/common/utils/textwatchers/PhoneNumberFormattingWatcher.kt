/*
 * Formats an EditText as a phone number while the user types, keeping at most 10 digits in the
 * form "(123) 456-7890". One or two digits are left as typed, and an edit that leaves no digits
 * clears the field. Only the branches that call setText set editedFlag, so the skip covers just
 * the callback raised by the watcher's own rewrite.
 */
package com.valvirex.common.utils.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.valvirex.common.utils.extensions.removeNonDigitsFromEnd
import kotlin.math.max
import kotlin.math.min

class PhoneNumberFormattingWatcher(private val editText: EditText) : TextWatcher {

    private var editedFlag = false

    private var backspacingFlag = false

    private var cursorPosition = MINIMUM_CURSOR_POSITION

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Distance from the end, reapplied in updateTextAndSelection once the text has changed
        // length.
        cursorPosition = s.length - editText.selectionStart
        backspacingFlag = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //Unused method
    }

    override fun afterTextChanged(s: Editable) {
        if (!editedFlag) {
            val numbersOnly = s.toString().replace(Regex("[^0-9]"), "")
            // Digits past the tenth are dropped, so an 11-digit entry keeps its first 10.
            val phone = numbersOnly
                .substring(
                    PHONE_START_INDEX,
                    min(numbersOnly.length, PHONE_LENGTH)
                )

            when {
                // Six or more digits: "1234567" becomes "(123) 456-7".
                phone.length >= DASH_POSITION -> {
                    editedFlag = true
                    val phoneFormatted =
                        "(${phone.substring(PHONE_START_INDEX, CLOSED_PARENTHESES_POSITION)}) " +
                                "${phone.substring(CLOSED_PARENTHESES_POSITION, DASH_POSITION)}-" +
                                phone.substring(DASH_POSITION)

                    updateTextAndSelection(phoneFormatted)
                }

                // Three to five digits: "1234" becomes "(123) 4".
                phone.length >= CLOSED_PARENTHESES_POSITION -> {
                    editedFlag = true
                    val phoneFormatted =
                        "(${phone.substring(PHONE_START_INDEX, CLOSED_PARENTHESES_POSITION)}) " +
                                phone.substring(CLOSED_PARENTHESES_POSITION)

                    updateTextAndSelection(phoneFormatted)
                }

                // There is no selection call here because the text is empty.
                phone.isBlank() -> {
                    editedFlag = true
                    editText.setText("")
                }
            }
        } else {
            editedFlag = false
        }
    }

    private fun updateTextAndSelection(text: String) {
        // When deleting, the formatted text passes through removeNonDigitsFromEnd before it is
        // shown.
        val formattedText = if (backspacingFlag) {
            text.removeNonDigitsFromEnd()
        } else {
            text
        }

        editText.setText(formattedText)
        // Clamped at 0 when the new text is shorter than the cursor's old distance from the end.
        editText.setSelection(max(editText.text.length - cursorPosition, MINIMUM_CURSOR_POSITION))
    }
}

private const val PHONE_START_INDEX = 0

private const val PHONE_LENGTH = 10

private const val MINIMUM_CURSOR_POSITION = 0

private const val DASH_POSITION = 6

private const val CLOSED_PARENTHESES_POSITION = 3
