/*
 * Creates a plain SpannableString from the text, with no spans added.
 */
package app.ui.common

import android.text.SpannableString

class DefaultSpannableFactory : SpannableFactory {
    override fun createSpannable(text: String): SpannableString {
        return SpannableString(text)
    }
}
