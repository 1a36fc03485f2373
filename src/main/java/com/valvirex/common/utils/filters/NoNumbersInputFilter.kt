/*
 * Removes every digit from inserted text, whether it is typed one character at a time or pasted
 * as a longer chunk, and passes text without digits through unchanged.
 */
package com.valvirex.common.utils.filters

import android.text.InputFilter
import android.text.Spanned

import kotlin.text.Regex

/**
 * An Android [InputFilter] that will remove numbers from an EditText or TextView.
 */
class NoNumbersInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // containsMatchIn finds a digit anywhere in the source, so "5", "12" and "a1" are all
        // filtered, and the inserted range comes back with its digits removed ("a1" gives "a").
        val filterPattern = Regex("[0-9]")

        // Return the inserted text without digits if it contains any [filterPattern] match
        return if (source != null && filterPattern.containsMatchIn(source)) {
            source.subSequence(start, end).toString().replace(filterPattern, "")
        } else {
            // Return original string if it does not match [filterPattern]
            source ?: ""
        }
    }
}
