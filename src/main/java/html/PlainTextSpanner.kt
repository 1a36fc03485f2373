package html

import android.text.SpannableString

/**
 * Wraps plain text in a SpannableString, so mappers can add spans to it.
 */
class PlainTextSpanner {

    fun toSpannableString(plainText: String): SpannableString = SpannableString(plainText)

    fun toSpannableString(cs: CharSequence): SpannableString = SpannableString(cs)
}
