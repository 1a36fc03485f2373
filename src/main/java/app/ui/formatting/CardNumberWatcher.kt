/*
 * Reformats card number input as the user types: each change is stripped to digits, formatted by
 * the CardFormatter and written back, and the cursor is restored by its distance from the end of
 * the text. beforeTextChanged must run first to record that distance and whether characters were
 * removed. afterTextChanged then corrects the distance for separators and trimmed characters. The
 * isSelfUpdating flag makes the nested callback triggered by setText return without reformatting.
 */
package app.ui.formatting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ext.removeTrailingDigits
import card.CardFormatter
import kotlin.math.max
import kotlin.math.min

class CardNumberWatcher(private val editText: EditText, private val cardValidator: CardFormatter) : TextWatcher {
    /**
     * Digits from the previous pass; if a deletion leaves them unchanged, only a separator was
     * removed and no length correction is applied.
     */
    private var previousText: String = ""
    private var selectionFromEnd: Int = 0
    private var isSelfUpdating: Boolean = false
    private var isDeleting: Boolean = false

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
        isSelfUpdating = true
        val stripped = stripNonDigits(s.toString())
        val formatted = cardValidator.format(stripped)
        if (isDeleting) {
            val trimmed = formatted.removeTrailingDigits()
            editText.setText(trimmed)
            selectionFromEnd -= if (stripped != previousText) lengthDelta(
                trimmed,
                formatted
            ) else 0
            // move the cursor past the separators in front of it
            selectionFromEnd += countSkippedAfter(
                formatted,
                computeSelectionBeforeCursor()
            )
        } else {
            editText.setText(formatted)
            selectionFromEnd += lengthDelta(formatted, formatted)
            // Moves the cursor past separators just ahead of it, capped at selectionFromEnd so the
            // distance never goes below zero.
            selectionFromEnd -= min(countSkippedBefore(formatted, computeSelectionBeforeCursor()), selectionFromEnd)
        }
        previousText = stripped // store the digits for the next change
        editText.setSelection(computeSelectionFromEnd())
    }

    /**
     * Counts non-digit characters from cursorPos forward; for "4111 2222" and cursorPos 4 it
     * returns 1, and it returns 0 when cursorPos holds a digit.
     */
    private fun countSkippedBefore(text: String, cursorPos: Int): Int {
        var skipped = 0
        if (text.isNotBlank()) {
            var pos = cursorPos
            if (text[pos].isDigit()) return skipped
            while (pos < text.length && !text[pos].isDigit()) {
                skipped++
                pos++
            }
        }
        return skipped
    }

    /**
     * Same count walking backward, stopping at index 0.
     */
    private fun countSkippedAfter(text: String, cursorPos: Int): Int {
        var skipped = 0
        if (text.isNotBlank()) {
            var pos = cursorPos
            if (text[pos].isDigit()) return skipped
            while (pos > 0 && !text[pos].isDigit()) {
                skipped++
                pos--
            }
        }
        return skipped
    }

    /**
     * Returns the second argument's length minus the first's, or 0 when the cursor is closer to
     * the end than that difference.
     */
    private fun lengthDelta(formatted: String, stripped: String): Int {
        val delta = stripped.length - formatted.length
        return if (selectionFromEnd < delta) 0 else delta
    }

    private fun stripNonDigits(text: String): String {
        return nonDigitRegex.replace(text, "")
    }

    private fun computeSelectionFromEnd(): Int {
        return max(editText.text.length - selectionFromEnd, 0)
    }

    private fun computeSelectionBeforeCursor(): Int {
        return max(editText.text.length - selectionFromEnd - 1, 0)
    }
}
