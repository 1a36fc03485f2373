/*
 * Formats a card number EditText using the layout returned by CardValidator.getFormattedNumber,
 * rebuilt from the digits on every user edit. The cursor is tracked as deltaCursorPosition, its
 * distance from the end of the text. That distance is corrected for characters the rewrite trims
 * and then moved off separators, backward when deleting and forward when typing. editedFlag skips
 * the callback raised by the watcher's own setText, and previousNumbers shows whether a deletion
 * removed only a separator.
 */
package com.valvirex.common.utils.textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.valvirex.common.utils.extensions.removeNonDigitsFromEnd
import com.valvirex.common.utils.validations.card.CardValidator
import kotlin.math.max
import kotlin.math.min

class PaymentCardNumberFormattingWatcher(
    private val editText: EditText,
    private val cardValidator: CardValidator
) : TextWatcher {

    private var editedFlag = false

    private var backspacingFlag = false

    private var deltaCursorPosition = 0

    /**
     * Digits from the last pass; when a deletion leaves the digits unchanged, only a separator was
     * removed.
     */
    private var previousNumbers = ""

    private fun getCursorPosition() = max(
        a = editText.text.length - deltaCursorPosition,
        b = MINIMUM_CURSOR_POSITION
    )

    /**
     * Index of the character just before the cursor, clamped at 0.
     */
    private fun getIndexedCursorPosition() =
        max(
            editText.text.length - deltaCursorPosition - MINIMUM_CURSOR_POSITION.inc(),
            MINIMUM_CURSOR_POSITION
        )

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        deltaCursorPosition = s.length - editText.selectionStart
        backspacingFlag = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //Unused Method
    }

    override fun afterTextChanged(s: Editable) {
        if (!editedFlag) {
            editedFlag = true
            val rawText = getNumbersOnly(s.toString())

            val rawTextFormatted = cardValidator.getFormattedNumber(
                card = rawText
            )

            if (backspacingFlag) {
                val formattedFromEnd = rawTextFormatted.removeNonDigitsFromEnd()
                // setText runs before the position helpers because they read the new text length.
                editText.setText(formattedFromEnd)

                // When the digits are unchanged, a separator was deleted and then restored, so
                // only the step below moves the cursor; otherwise the length of any trimmed tail
                // is subtracted.
                deltaCursorPosition -= if (rawText == previousNumbers) {
                    NO_DELTA
                } else {
                    getLengthDelta(
                        text = formattedFromEnd,
                        otherText = rawTextFormatted
                    )
                }

                // Example with "4242 4242" shown after the rewrite, deleting the space in "4242
                // |4242": delta is 9 - 5 = 4 and the digits match. Index 9 - 4 - 1 = 4 is the
                // space, so the cursor steps back once: delta becomes 5 and the cursor lands at 4,
                // before the space.
                deltaCursorPosition += getIndexOfPreviousDigit(
                    text = rawTextFormatted,
                    cursorIndex = getIndexedCursorPosition()
                )
            } else {
                editText.setText(rawTextFormatted)
                deltaCursorPosition += getLengthDelta(
                    text = rawTextFormatted,
                    otherText = rawTextFormatted
                )

                // Moves the cursor forward past separators, capped at the delta so it never goes
                // past the end.
                deltaCursorPosition -= min(
                    a = getIndexOfNextDigit(
                        text = rawTextFormatted,
                        cursorIndex = getIndexedCursorPosition()
                    ),
                    b = deltaCursorPosition
                )
            }
            previousNumbers = rawText
            editText.setSelection(getCursorPosition())
        } else {
            editedFlag = false
        }
    }

    private fun getIndexOfPreviousDigit(text: String, cursorIndex: Int): Int {
        var index = MINIMUM_CURSOR_POSITION
        var initialIndex = cursorIndex

        /**
         * Catch cursor after spaces
         * (for instance "4242 |4242" after deleting character in
         * "4242 |5 4242" card number)
         */
        if (text.isNotBlank() && !text[cursorIndex].isDigit()) {
            while (initialIndex > MINIMUM_CURSOR_POSITION && !text[initialIndex].isDigit()) {
                index = index.inc()
                initialIndex = initialIndex.dec()
            }
        }

        return index
    }

    private fun getIndexOfNextDigit(text: String, cursorIndex: Int): Int {
        var index = MINIMUM_CURSOR_POSITION
        var initialIndex = cursorIndex

        if (text.isNotBlank() && !text[cursorIndex].isDigit()) {
            while (initialIndex < text.length && !text[initialIndex].isDigit()) {
                index = index.inc()
                initialIndex = initialIndex.inc()
            }
        }

        return index
    }

    /**
     * Length difference between the texts, or no delta
     * when the cursor offset from the end is smaller than it
     */
    private fun getLengthDelta(text: String, otherText: String): Int {
        val delta = otherText.length - text.length

        // Returns 0 when the cursor sits inside the removed tail.
        return if (deltaCursorPosition < delta) NO_DELTA else delta
    }

    private fun getNumbersOnly(text: String) = text.replace(numbersRegex, "")
}

private const val NO_DELTA = 0

private const val MINIMUM_CURSOR_POSITION = 0

private val numbersRegex = "[^0-9]".toRegex()
