/*
 * Reformats editable text into groups of groupSize characters joined by separator. On each edit it
 * first deletes separators that sit in the wrong place or at the end. It then inserts a separator
 * before any digit that lands on a group boundary, and passes the final string to newTextCallback.
 * The selfChange flag stops its own deletions and insertions from running the formatting again.
 */
package com.valvirex.common.ui.utils

import android.text.Editable
import android.text.TextWatcher
import com.valvirex.wallet.barclays.app.presentation.extensions.isModule

private const val ONE_SPACE = 1

class AutoSeparatorTextWatcher(
    val separator: Char = '-',
    private val groupSize: Int = 4,
    private val newTextCallback: ((text: String) -> Unit)? = null
) : TextWatcher {

    private var selfChange = false

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable?) {
        text ?: return
        // Editable.delete and insert call afterTextChanged again synchronously; this nested call
        // clears the flag and returns. The outer call then goes on working on the updated text.
        if (selfChange) {
            selfChange = false
            return
        }

        /*
         * Remove duplicate separators or final separator.
         */
        run {
            var i = 0
            while (i < text.length) {
                val itemIsSeparator = (separator == text[i])
                if (itemIsSeparator) {
                    // Tests the position against the group stride groupSize + 1. For groupSize 4,
                    // the insertion pass puts separators at indices 4, 9, 14 and so on.
                    val inGroupPosition = (i + ONE_SPACE).isModule(groupSize + ONE_SPACE)
                    val endOfLineReached = (i + ONE_SPACE) == text.length
                    if (!inGroupPosition || endOfLineReached) {
                        selfChange = true
                        text.delete(i, i + ONE_SPACE)
                        // i is not advanced, because the delete shifts the next character into
                        // index i.
                        continue
                    }
                }
                i += 1
            }
        }

        /*
         * Evaluate each insertion.
         */
        var i = groupSize
        while (i < text.length) {
            if (text[i].isDigit()) {
                selfChange = true
                text.insert(i, separator.toString())
            }
            // Example with groupSize 4: "12345" is checked at index 4, where it finds '5' and
            // becomes "1234-5". The next check is at index 9, which is past the length of 6, so
            // the loop stops.
            i += groupSize + ONE_SPACE
        }
        // Only the outer, non-nested call reaches this point, so the callback fires once per user
        // edit.
        newTextCallback?.invoke(text.toString())
    }
}
