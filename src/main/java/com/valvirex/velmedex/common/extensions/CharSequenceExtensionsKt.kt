/*
 * Builds spannable copies of text whose chosen ranges are clickable, colored and underlined,
 * either at Annotation spans in a SpannedString or at the first occurrence of a given word. Each
 * function clears the SpannableStringBuilderWrapper, appends the source text, sets spans and
 * returns buildCopy(), so a wrapper passed in is reset on every call. getClickableUnderlineSpan
 * supplies the span that runs the callback on click.
 */
package com.valvirex.velmedex.common.extensions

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
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper

/**
 * Start index for getSpans, so the Annotation query covers the whole text.
 */
const val QUERY_AT_START = 0

/**
 * Converts a SpannedString into a spannable in which every Annotation span becomes clickable, underlined,
 * styled with [typeface] and colored with [linkColor]. The actions are assigned to the annotations in order;
 * processing stops at the first annotation without an action.
 *
 * If the text is not a SpannedString, it is returned without any added spans.
 */
fun CharSequence.toUnderlineClickableSpannable(
    typeface: Int = Typeface.BOLD,
    @ColorInt linkColor: Int,
    spannableWrapper: SpannableStringBuilderWrapper = SpannableStringBuilderWrapper(),
    vararg actionsByOrder: () -> Unit
): Spannable {
    // Any exception falls back to a plain SpannableString copy without added spans, including the
    // ClassCastException thrown when the receiver is not a SpannedString.
    return try {
        spannableWrapper.run {
            // Spans are cleared along with the text so that a reused wrapper carries nothing over
            // from an earlier call.
            clearSpans()
            clear()
            append(this@toUnderlineClickableSpannable as SpannedString)
            val spans =
                (this@toUnderlineClickableSpannable as SpannedString).getSpans(
                    QUERY_AT_START,
                    (this@toUnderlineClickableSpannable as SpannedString).length,
                    Annotation::class.java
                )
            // Each annotation gets three spans over its range: click with underline, style and
            // color. Example: with three annotations and two actions, the first two are styled,
            // and at index 2 the early return yields a copy without the third.
            spans.forEachIndexed { index, annotation ->
                val actionToPerform =
                    actionsByOrder.getOrNull(index) ?: return@run buildCopy() as Spannable
                spannableWrapper.setSpan(
                    getClickableUnderlineSpan(actionToPerform),
                    (this@toUnderlineClickableSpannable as SpannedString).getSpanStart(
                        annotation
                    ),
                    (this@toUnderlineClickableSpannable as SpannedString).getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableWrapper.setSpan(
                    StyleSpan(typeface),
                    (this@toUnderlineClickableSpannable as SpannedString).getSpanStart(
                        annotation
                    ),
                    (this@toUnderlineClickableSpannable as SpannedString).getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableWrapper.setSpan(
                    ForegroundColorSpan(linkColor),
                    (this@toUnderlineClickableSpannable as SpannedString).getSpanStart(
                        annotation
                    ),
                    (this@toUnderlineClickableSpannable as SpannedString).getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            buildCopy()
        } as Spannable
    } catch (e: Exception) {
        SpannableString(SpannedString(this))
    }
}

fun getClickableUnderlineSpan(listener: () -> Unit): ClickableSpan =
    object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }

        // Overriding without calling super skips ClickableSpan's default link coloring, so the
        // color comes from the ForegroundColorSpan set with it.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }

/**
 * It converts CharSequence to a string which contains a word that you want by parameter boldWord in bold  + make it clickable and in
 * bold font style.
 * Keep in mind that only the first clickable word will be processed.
 */
fun CharSequence.toBoldUnderlineClickableSpannable(
    boldWord: String,
    @ColorInt linkColor: Int,
    spannableWrapper: SpannableStringBuilderWrapper = SpannableStringBuilderWrapper(),
    callback: () -> Unit
): Spannable {
    spannableWrapper.clearSpans()
    spannableWrapper.clear()
    // indexOf finds only the first match. When the word is absent it returns -1, and the text
    // comes back without spans. Despite its name, length is the end index. Example: "Tap here"
    // with boldWord "here" gives the range 4 to 8.
    var position = indexOf(boldWord)
    var length = position + boldWord.length
    spannableWrapper.append(this)
    if (position >= 0) {
        spannableWrapper.setSpan(StyleSpan(Typeface.BOLD), position, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableWrapper.setSpan(ForegroundColorSpan(linkColor), position, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableWrapper.setSpan(getClickableUnderlineSpan(callback), position, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableWrapper.buildCopy() as Spannable
}

/**
 * Makes the first occurrence of [word] clickable, underlined and colored with [linkColor].
 * If the word is not found, the text is returned unchanged.
 */
fun CharSequence.toUnderlineClickableSpannable(
    word: String,
    @ColorInt linkColor: Int,
    spannableWrapper: SpannableStringBuilderWrapper = SpannableStringBuilderWrapper(),
    callback: () -> Unit
): Spannable {
    spannableWrapper.clearSpans()
    spannableWrapper.clear()
    // Same range logic as the bold variant, but without a StyleSpan, so the word keeps the weight
    // of the text around it.
    var position = indexOf(word)
    var length = position + word.length
    spannableWrapper.append(this)
    if (position >= 0) {
        spannableWrapper.setSpan(ForegroundColorSpan(linkColor), position, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableWrapper.setSpan(getClickableUnderlineSpan(callback), position, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableWrapper.buildCopy() as Spannable
}
