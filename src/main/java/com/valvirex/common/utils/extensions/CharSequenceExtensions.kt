/*
 * Builds styled Android Spannables from text by making parts of it clickable, bold, colored or
 * underlined. The annotation-driven overloads read Annotation spans from a SpannedString, such as
 * text from string resources, and pair the n-th annotation with the n-th action. The word-based
 * helpers find the first occurrence of a string with indexOf. Every clickable region gets its
 * ClickableSpan from getClickableSpan or getClickableSpanWithUnderLineText, and its color comes
 * from a separate ForegroundColorSpan.
 */
package com.valvirex.common.utils.extensions

import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.NonNull

/**
 * This is the lowest index indexOf can report for a match; anything below it, such as the -1 for
 * "not found", means the word is absent.
 */
private const val QUERY_AT_START = 0

/**
 * Makes the annotated parts of a [SpannedString] clickable, bold and colored, in order.
 * @param actionsByOrder Sequence of functions to make the click action
 * @param linkColor is the color of the clickable text
 */
fun CharSequence.toClickableSpannable(
    @ColorInt linkColor: Int,
    vararg actionsByOrder: () -> Unit
): Spannable {
    return try {
        // This throws ClassCastException for any other CharSequence, such as a String or
        // SpannableString, and the catch below then returns the text with no links added.
        val fullText = (this as SpannedString)
        val mutableSpannable = SpannableString(fullText)
        // The i-th element of this array is paired with actionsByOrder[i].
        val annotations = fullText.getSpans(0, fullText.length, Annotation::class.java)

        // If there are fewer actions than annotations, the first missing action ends the loop and
        // returns the text styled so far, and extra actions are ignored; for example, three
        // annotations with two actions leave the third annotation plain.
        annotations.forEachIndexed { index, annotation ->
            actionsByOrder.getOrNull(index)?.let { action ->
                mutableSpannable.setSpan(
                    getClickableSpan(action),
                    fullText.getSpanStart(annotation),
                    fullText.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The clickable, bold and color spans all share the annotation's range, and the
                // color span supplies the link color because getClickableSpan does not apply one.
                mutableSpannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    fullText.getSpanStart(annotation),
                    fullText.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mutableSpannable.setSpan(
                    ForegroundColorSpan(linkColor),
                    fullText.getSpanStart(annotation),
                    fullText.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            } ?: return@toClickableSpannable mutableSpannable
        }
        return mutableSpannable
    } catch (e: Exception) {
        // This fallback runs for any exception and copies the text, keeping the spans it already
        // carries, without adding click handling.
        val spannedString = SpannedString(this)
        SpannableString(spannedString)
    }
}

/**
 * This works like the overload above, but each ReplaceableSpannableText may first swap the
 * annotated text for its replaceableText before that range is styled and wired to its action.
 */
fun CharSequence.toClickableSpannable(
    @ColorInt linkColor: Int,
    vararg actionsByOrder: ReplaceableSpannableText,
): Spannable {
    return try {
        val fullText = (this as SpannedString)
        // A builder is needed because replace below can change the length of the text.
        val spannable: SpannableStringBuilder = SpannableStringBuilder(fullText)
        val annotations = fullText.getSpans(0, fullText.length, Annotation::class.java)

        annotations.forEachIndexed { index, annotation ->
            val spannableElement = actionsByOrder.getOrNull(index) ?: return@toClickableSpannable spannable
            // A non-null annotationKey selects replacement, and a null replaceableText then
            // deletes the annotated text by replacing it with an empty string.
            if(spannableElement.annotationKey != null) {
                spannable.replace(
                    spannable.getSpanStart(annotation),
                    spannable.getSpanEnd(annotation),
                    spannableElement.replaceableText ?: ""
                )
                // The annotation's position is read from the builder after the replacement, so the
                // spans cover the new text.
                setSpannableBehavior(
                    spannable = spannable,
                    currentAnnotation = annotation,
                    actionClickable = spannableElement.action,
                    linkColor = linkColor
                )
            } else {
                // Without a replacement, the annotation's offsets are read from the builder, which
                // holds any earlier replacements.
                setSpannableBehavior(
                    spannable = spannable,
                    currentAnnotation = annotation,
                    actionClickable = spannableElement.action,
                    linkColor = linkColor
                )
            }
        }
        // This copies the builder into a SpannableString and keeps its spans.
        SpannableString.valueOf(spannable)
    } catch (e: Exception) {
        val spannedString = SpannedString(this)
        SpannableString(spannedString)
    }
}

// Span positions are taken from the (possibly edited) builder itself.
private fun setSpannableBehavior(
    spannable: SpannableStringBuilder,
    currentAnnotation: Annotation,
    actionClickable: () -> Unit,
    @ColorInt linkColor: Int
) {
    spannable.setSpan(
        getClickableSpan(
            actionClickable
        ),
        spannable.getSpanStart(currentAnnotation),
        spannable.getSpanEnd(currentAnnotation),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        spannable.getSpanStart(currentAnnotation),
        spannable.getSpanEnd(currentAnnotation),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(linkColor),
        spannable.getSpanStart(currentAnnotation),
        spannable.getSpanEnd(currentAnnotation),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

@NonNull
fun CharSequence.toUnderLineSpannable(): Spannable {
    return SpannableString(this).apply {
        // The underline covers the whole text, from 0 to its length.
        setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Returns [Spannable] of [CharSequence] that is clickable as a whole, underlined by default.
 */
@NonNull
fun CharSequence.toClickableSpannable(
    @ColorInt linkColor: Int,
    underline: Boolean = true,
    callback: () -> Unit,
): Spannable {
    return SpannableString(this).apply {
        // getClickableSpan turns underlining off in updateDrawState, so when an underline is
        // wanted it comes from the separate UnderlineSpan added next.
        setSpan(getClickableSpan(callback), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (underline) {
            setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setSpan(ForegroundColorSpan(linkColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The text is made clickable and colored from the first occurrence of highlight to the very end of
 * the text, not just over the highlight's own length; for example, "Need help? Contact us" with
 * highlight "Contact" covers "Contact us".
 */
fun CharSequence.toClickableSpannable(
    highlight: String,
    @ColorInt linkColor: Int,
    callback: () -> Unit,
): Spannable {
    val start = indexOf(highlight)
    val end = length
    return SpannableStringBuilder(this).apply {
        if (start < QUERY_AT_START) return@apply
        setSpan(getClickableSpan(callback), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(linkColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * The text is bolded from startIndex to its end, so a startIndex of 0 bolds everything.
 */
fun CharSequence.toBoldSpannable(startIndex: Int): Spannable {
    return SpannableString(this).also {
        it.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            it.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Only startIndex up to endIndex, end excluded, is bolded; for example, "Save 20% today" with 5
 * and 8 bolds "20%".
 */
fun CharSequence.toPartialBoldSpannable(startIndex: Int, endIndex: Int): Spannable {
    return SpannableString(this).also {
        it.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * The returned ClickableSpan runs listener on tap, and its updateDrawState replaces the default
 * without calling super, so the text is neither underlined nor given the paint's link color;
 * callers add ForegroundColorSpan or UnderlineSpan themselves.
 */
fun getClickableSpan(listener: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }
}

/**
 * The range from startIndex to endIndex is colored, and endIndex defaults to the length of the
 * text.
 */
fun CharSequence.toColoredSpannable(
    startIndex: Int,
    endIndex: Int = length,
    @ColorInt colorId: Int
): SpannableString = SpannableString(this).also {
    it.setSpan(
        ForegroundColorSpan(colorId),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * A new SpannableString is returned whose range, the whole string by default, is both bold and
 * colored, and the receiver is left unchanged.
 */
fun SpannableString.toTextSpannableColorBrand(
    startSpan: Int = 0,
    endSpan: Int = length,
    @ColorInt colorId: Int
): SpannableString {
    return SpannableString(this).also { span ->
        span.setSpan(StyleSpan(Typeface.BOLD), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(colorId),
            startSpan,
            endSpan,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun CharSequence.toBoldClickableSpannable(
    boldWord: String,
    @ColorInt linkColor: Int,
    callback: () -> Unit
): Spannable {
    // Only the first occurrence of boldWord is styled.
    val start = indexOf(boldWord)
    val end = start + boldWord.length
    val spannable = SpannableString(this)
    // indexOf returns -1 when boldWord is absent, and the text then comes back unstyled; for
    // example, "Sign in now" with "in" gives start 5 and end 7.
    if (start >= QUERY_AT_START) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(linkColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickableSpan: ClickableSpan = getClickableSpan(callback)
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}


/**
 * Function to find and click on several words, the callback will receive the word clicked
 * in case there is a list of clickable words and want to know which one was on.
 */

fun CharSequence.toStringWithMultipleClicks(
    @ColorInt color: Int,
    wordList: List<String>,
    callback: (String) -> Unit
): Spannable {
    // Each word is matched at its first occurrence only, so a word listed twice styles the same
    // range twice.
    val spannableString = SpannableStringBuilder(this)
    wordList.forEach { clickableText ->
        val startIndex = indexOf(clickableText)
        if (startIndex < QUERY_AT_START) return@forEach
        val endIndex = startIndex + clickableText.length
        // The span passes the matched text to callback, which lets one callback tell the words
        // apart; for example, "Terms and Privacy" with ["Terms", "Privacy"] marks 0..5 and 10..17,
        // and a tap on the second passes "Privacy".
        spannableString.setSpan(
            getClickableSpanWithUnderLineText(
                word = this.subSequence(startIndex, endIndex).toString(),
                listener = callback
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

/**
 * Unlike getClickableSpan, this keeps ClickableSpan's default updateDrawState, which underlines
 * the word.
 */
private fun getClickableSpanWithUnderLineText(word: String, listener: (String) -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener(word)
        }
    }
}

/**
 * This is the single-word form of toStringWithMultipleClicks: the first occurrence of
 * clickableWord is colored and underlined, and callback receives that word.
 */
fun CharSequence.toStringWithSingleClick(
    @ColorInt color: Int,
    clickableWord: String,
    callback: (String) -> Unit
): Spannable {
    val spannableString = SpannableStringBuilder(this)
    val startIndex = indexOf(clickableWord)
    if (startIndex < QUERY_AT_START) return spannableString
    val endIndex = startIndex + clickableWord.length
    spannableString.setSpan(
        getClickableSpanWithUnderLineText(
            word = this.subSequence(startIndex, endIndex).toString(),
            listener = callback
        ),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}
