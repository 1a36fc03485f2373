/*
 * Builds Spannable copies of text in which a word or an annotated range is styled and made
 * clickable, and each click runs a caller lambda through the underlined span from
 * createClickableSpan. The word-based builders find only the first case-sensitive match via
 * indexOf. createAnnotatedLinks pairs Annotation spans with actions by position. Clicks fire only
 * when the TextView showing the text has a link movement method such as LinkMovementMethod.
 */
package extensions

import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt

fun createClickableSpan(listener: () -> Unit): ClickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) {
        listener()
    }

    // super is not called, so the paint keeps the text's own color or a span-applied color instead
    // of the theme link color; only the underline is added.
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = true
    }
}

fun CharSequence.createBoldLinkText(
    boldWord: String,
    @ColorInt linkColor: Int,
    callback: () -> Unit
): Spannable {
    val boldWordsStartPosition: Int = this.indexOf(boldWord)
    // When the word is absent, start is -1 and this end is meaningless, which is why spans are set
    // only for start >= 0; the text then comes back unstyled.
    val boldWordsEndPosition: Int = boldWordsStartPosition + boldWord.length
    val termsOfUseClickableSpanString = SpannableString(this)
    if (boldWordsStartPosition >= 0) {
        termsOfUseClickableSpanString.setSpan(
            StyleSpan(Typeface.BOLD),
            boldWordsStartPosition,
            boldWordsEndPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsOfUseClickableSpanString.setSpan(
            ForegroundColorSpan(linkColor),
            boldWordsStartPosition,
            boldWordsEndPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsOfUseClickableSpanString.setSpan(
            createClickableSpan(callback),
            boldWordsStartPosition,
            boldWordsEndPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return termsOfUseClickableSpanString
}

/**
 * Turns each annotation span, in order, into a link bound to the action at the same position.
 */
fun CharSequence.createAnnotatedLinks(
    typeface: Int = Typeface.BOLD,
    @ColorInt linkColor: Int,
    vararg actionsByOrder: () -> Unit
): Spannable {
    return try {
        // A plain String or any other non-SpannedString fails this cast, and the catch below then
        // returns the text as a Spannable without links.
        this as SpannedString
        val linksClickableSpannableString = SpannableString(this)
        val annotations: Array<Annotation> = this.getSpans(0, this.length, Annotation::class.java)
        annotations.forEachIndexed { index, item ->
            val callback = actionsByOrder.getOrNull(index) ?: return linksClickableSpannableString
            linksClickableSpannableString.setSpan(
                createClickableSpan(callback),
                this.getSpanStart(item),
                this.getSpanEnd(item),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            linksClickableSpannableString.setSpan(
                StyleSpan(typeface),
                this.getSpanStart(item),
                this.getSpanEnd(item),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            linksClickableSpannableString.setSpan(
                ForegroundColorSpan(linkColor),
                this.getSpanStart(item),
                this.getSpanEnd(item),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        linksClickableSpannableString
    } catch (e: Exception) {
        val spannedString = SpannedString(this)
        SpannableString(spannedString)
    }
}

fun CharSequence.createLinkText(
    word: String,
    @ColorInt linkColor: Int,
    callback: () -> Unit
): Spannable {
    val startPosition: Int = this.indexOf(word)
    val endPosition: Int = startPosition + word.length
    val clickableSpanString = SpannableString(this)
    if (startPosition >= 0) {
        clickableSpanString.setSpan(
            ForegroundColorSpan(linkColor),
            startPosition,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        clickableSpanString.setSpan(
            createClickableSpan(callback),
            startPosition,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return clickableSpanString
}
