/*
 * Rejects inserted text only when the whole inserted chunk is exactly one digit and passes
 * everything else through unchanged.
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
        // matches needs the whole source to match this single-character class, so "5" becomes
        // empty while "12" or "a1" pass unchanged.
        val filterPattern = Regex("[0-9]")

        // Return empty string if it matches [filterPattern]
        return if (source != null && source.toString().matches(filterPattern)) {
            ""
        } else {
            // Return original string if it does not match [filterPattern]
            source ?: ""
        }
    }
}
