/*
 * Builds a SpannableString from plain text, so callers can swap in a different implementation.
 */
package app.ui.common

import android.text.SpannableString

interface SpannableFactory {
    fun createSpannable(text: String): SpannableString
}
