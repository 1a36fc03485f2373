/*
 * Builds ClickableSpan objects for spanned text that run a caller's callback on tap and draw
 * without an underline; one variant takes no argument, the other passes back a URL captured when
 * the span is created.
 */
package com.valvirex.common.utils.helpers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Creates a clickable span with the provided [callback] and without underline default styling
 */
@Suppress("FunctionName")
fun createClickableSpan(callback: () -> Unit) =
    object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback.invoke()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // The base class is not called, so the link colour is not applied either, and the text
            // keeps its normal paint apart from the underline.
            textPaint.isUnderlineText = false
        }
    }

/**
 * Creates a clickable span with the provided [callback] and without underline default styling.
 * The provided [url] will be the content of the click
 */
@Suppress("FunctionName")
fun createClickableSpan(url: String, callback: (url: String) -> Unit) =
    object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The URL passed back is the value captured at creation, not the text the span covers.
            callback(url)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }
