/*
 * Keeps the span helpers in a companion object, each forwarding to the CharSequence extension of
 * the same name. There is no JvmStatic, so Java code reaches them through TextSpans.Companion.
 */
package app.ext

import android.text.Spannable
import androidx.annotation.ColorInt

/**
 * Call form of the span helpers, for callers that reach them through TextSpans.
 */
class TextSpans {

    companion object {

        fun underline(spanned: CharSequence): Spannable = spanned.underline()

        fun highlightWord(
            fullText: CharSequence,
            wordToHighlight: String,
            @ColorInt color: Int,
            onHighLightedWordClick: () -> Unit
        ): Spannable = fullText.highlightWord(wordToHighlight, color, onHighLightedWordClick)

        fun linkAll(full: CharSequence, @ColorInt color: Int, underline: Boolean, callback: () -> Unit): Spannable =
            full.linkAll(color, underline, callback)

        /**
         * The star operator spreads the vararg array back out, so the extension receives the
         * actions in the same order.
         */
        fun linkAnnotations(text: CharSequence, @ColorInt linkColor: Int, vararg actionsByOrder: () -> Unit): Spannable =
            text.linkAnnotations(linkColor, *actionsByOrder)

        fun boldRange(text: CharSequence, boldRangeStartIndex: Int, boldRangeEndIndex: Int): Spannable =
            text.boldRange(boldRangeStartIndex, boldRangeEndIndex)
    }
}
