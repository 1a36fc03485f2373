/*
 * Builds the styled text shown for pickup orders, where a highlighted word such as a store name is
 * colored, underlined and made clickable depending on the brand. The function reuses a
 * caller-owned SpannableStringBuilderWrapper: it resets it, appends the whole receiver text, sets
 * spans over the first match of the word, and returns the wrapper's buildCopy result. Athleta and
 * Banana Republic share this path, with Banana Republic adding bold, while every other brand gets
 * the receiver as an unstyled SpannableString.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.checkout

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.framework.utils.Brand

private const val START_INDEX = 0
private const val COMMA = ","
private const val BLANK = ""
private const val DOT = "."
private const val EXCLAMATION = "!"
private const val ADDRESS_SEPARATOR = ", "
private const val SHIPPING_DATE_FORMAT = "EEEE, MMM d"
private const val BACKORDER_GROUP_TYPE = "gap-backorder"
private const val THIRD_PARTY = "3rd-party"

/**
 * Extension function to create a clickable and styled Spannable for pickup orders.
 *
 * For Athleta and Banana Republic, the specified word (e.g., a store name) is colored,
 * underlined and made clickable (and also bold for Banana Republic), using a wrapper
 * for handling spans. Other brands get the plain text.
 *
 * @receiver CharSequence The input text to transform.
 * @param highlightWord The specific word to color and style (e.g., the store name).
 * @param textColor The color to apply to the specified [highlightWord], or null if no color should be applied.
 * @param currentBrand The current brand, used to choose the styling applied.
 * @param spannableStringBuilderWrapper A wrapper for managing spans and performing the actual styling.
 * @return A `Spannable` object with the applied styles, or `null` for Athleta and Banana Republic
 * when no color is provided for the target word.
 */

fun CharSequence.getClickableSpannableForPickup(
    highlightWord: String,
    textColor: Int?,
    currentBrand: Brand,
    spannableStringBuilderWrapper: SpannableStringBuilderWrapper
): Spannable? {
    // A null textColor makes the let block skip, so both styled brands return null rather than
    // unstyled text; only the else branch always yields a value.
    return when (currentBrand) {
        Brand.Athleta -> textColor?.let { color ->
            spannableStringBuilderWrapper.clearSpans()
            // Spans are cleared and the text emptied first because the wrapper is passed in from
            // outside and may still hold content from an earlier call.
            spannableStringBuilderWrapper.clear()

            // Only the first occurrence is styled; for "Pick up at Main St" with "Main St",
            // startIndex is 11 and endIndex is 18.
            val startIndex = indexOf(highlightWord)
            val endIndex = startIndex + highlightWord.length

            spannableStringBuilderWrapper.apply {
                append(this@getClickableSpannableForPickup)

                // indexOf returns -1 when the word is absent, which would make the range invalid,
                // so in that case the text is returned with no spans.
                if (startIndex >= START_INDEX) {
                    setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                        }

                        // Overriding the default drawing sets only the underline, so ClickableSpan
                        // does not apply its link color here.
                        override fun updateDrawState(textPaint: TextPaint) {
                            textPaint.isUnderlineText = true
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            spannableStringBuilderWrapper.buildCopy()
        }
        Brand.BananaRepublic -> textColor?.let { color ->
            spannableStringBuilderWrapper.clearSpans()
            spannableStringBuilderWrapper.clear()

            val startIndex = indexOf(highlightWord)
            val endIndex = startIndex + highlightWord.length

            spannableStringBuilderWrapper.apply {
                append(this@getClickableSpannableForPickup)

                // Same steps as the Athleta branch, with a bold StyleSpan added over the identical
                // exclusive range.
                if (startIndex >= START_INDEX) {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                        }

                        override fun updateDrawState(textPaint: TextPaint) {
                            textPaint.isUnderlineText = true
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            spannableStringBuilderWrapper.buildCopy()
        }
        else -> {
            SpannableString(this)
        }
    }
}
