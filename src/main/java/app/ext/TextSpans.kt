/*
 * Builds styled copies of text for TextViews. Each helper wraps the input in a new SpannableString
 * or SpannableStringBuilder and attaches bold, color, underline or click spans over a found word,
 * a given range, annotation tags or the whole text. Clicks come from createClickSpan, which drops
 * the default link look, so callers add their own color span. createWordClickSpan keeps the
 * standard link styling and passes the clicked text to its callback.
 */
package app.ext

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
import android.view.View
import androidx.annotation.ColorInt

internal fun createClickSpan(listener: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {

        override fun onClick(widget: View) = listener()

        /**
         * Overriding without calling super skips ClickableSpan's default link color and underline,
         * so the text keeps its own paint; this is why callers add a ForegroundColorSpan.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }
}

private fun createWordClickSpan(
    word: String,
    callback: (String) -> Unit
): ClickableSpan = object : ClickableSpan() {
    // With no updateDrawState override here, the span draws with the default link color and
    // underline.
    override fun onClick(widget: View) = callback(word)
}

fun CharSequence.highlightWord(boldWord: String, @ColorInt linkColor: Int, callback: () -> Unit): Spannable {
    // Only the first occurrence is styled; when boldWord is absent, start is -1 and the text is
    // returned unstyled.
    val start = indexOf(boldWord)
    val end = start + boldWord.length
    val str = SpannableString(this)
    if (start >= 0) {
        str.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(
            ForegroundColorSpan(linkColor),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(createClickSpan(callback), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return str
}

/**
 * Bold is from [startIndex] to end of string
 */
fun CharSequence.boldFrom(startIndex: Int): Spannable {
    val str = SpannableString(this)
    // startIndex must lie within 0..length, or setSpan throws.
    str.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        str.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return str
}

fun CharSequence.linkAll(
    @ColorInt linkColor: Int, underline: Boolean,
    callback: () -> Unit
): Spannable {
    val str = SpannableString(this)
    str.setSpan(createClickSpan(callback), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (underline) str.setSpan(
        android.text.style.UnderlineSpan(), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    str.setSpan(ForegroundColorSpan(linkColor), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return str
}

fun CharSequence.linkAnnotations(
    @ColorInt linkColor: Int, vararg actionsByOrder: () -> Unit
): Spannable {
    try {
        // Resource strings with annotation tags come back as SpannedString; any other type fails
        // this cast, and the catch returns a plain copy that keeps whatever spans the text already
        // had.
        val annotated = this as SpannedString
        val spannable = SpannableString(annotated)
        annotated.getSpans(0, annotated.length, Annotation::class.java).forEachIndexed { index, annotation ->
            val action = actionsByOrder.getOrNull(index) ?: return spannable
            spannable.setSpan(createClickSpan(action), annotated.getSpanStart(annotation), annotated.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), annotated.getSpanStart(annotation), annotated.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(linkColor), annotated.getSpanStart(annotation), annotated.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    } catch (e: Exception) {
        return SpannableString(SpannedString(this))
    }
}

fun CharSequence.linkWordToEnd(
    highlight: String,
    @ColorInt linkColor: Int, callback: () -> Unit
): Spannable {
    // The link runs from the first match of highlight through the last character.
    val start: Int = indexOf(string = highlight)
    val spannable: Spannable = SpannableStringBuilder(this)
    spannable.setSpan(
        createClickSpan(callback), start, (this as CharSequence).length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(linkColor), start, this.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}


internal fun CharSequence.colorRange(startIndex: Int, endIndex: Int, colorId: Int): SpannableString {
    val spannable = SpannableString(this)
    // colorId goes straight into ForegroundColorSpan, so it must be a color value, not a resource
    // id.
    spannable.setSpan(ForegroundColorSpan(colorId),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

internal fun CharSequence.boldRange(startIndex: Int, endIndex: Int): Spannable {
    val spannable: Spannable = SpannableString(this)
    spannable.setSpan(StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun CharSequence.clickWords(@ColorInt color: Int, wordList: List<String>,
                                    callback: (String) -> Unit): Spannable {

    val spannable: Spannable = SpannableStringBuilder(this)
    for (word in wordList) {
        // Each word marks only its first occurrence, searched from the start every time; a
        // repeated entry stacks a second pair of spans on the same range.
        val start = indexOf(word, 0)
        val end = start + word.length
        spannable.setSpan(
                createWordClickSpan(subSequence(start, end).toString(), callback),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

fun CharSequence.clickWord(@ColorInt color: Int, clickableWord: String,
                                   callback: (String) -> Unit): Spannable {
    val spannable: Spannable = SpannableStringBuilder(this)
    // clickableWord must occur in the text; the range is its first match.
    val start = indexOf(clickableWord, 0)
    val end = start + clickableWord.length
    spannable.setSpan(
            createWordClickSpan(subSequence(start, end).toString(), callback),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(color), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}


fun CharSequence.underline(): Spannable {
    val spannable = SpannableString(this)
    spannable.setSpan(
        android.text.style.UnderlineSpan(), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}
