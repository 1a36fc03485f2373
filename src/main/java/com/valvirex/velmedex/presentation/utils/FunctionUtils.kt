/*
 * Helpers for text spans, list joining and screen-size checks. Each function stands alone and
 * keeps no state.
 */
package com.valvirex.velmedex.presentation.utils

import android.content.Context
import android.content.res.Configuration
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The span passes taps to the callback and turns underlining off, so the linked text is drawn
 * without an underline.
 */
fun createClickableSpan(callback: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback()
        }
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }
}
/**
 * Works like the plain variant but hands the captured url back to the callback, so one handler can
 * serve several spans.
 */
fun createClickableSpan(url : String,callback: (String) -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback(url)
        }
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }
}

/**
 * Differs from createClickableSpan only in forcing the underline on.
 */
fun createUnderlineClickableSpan(callback: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback()
        }
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = true
        }
    }
}

/**
 * Null and empty lists both give "", so callers need no null check. ["a","b"] gives "a,b" with no
 * spaces.
 */
fun convertListToCommaSeparatedString(list: List<String>?): String {
    return if (!list.isNullOrEmpty()) {
        list.joinToString(separator = ",")
    } else {
        ""
    }
}

/**
 * Masks out only the size bits of screenLayout. Only the large and xlarge size classes count as a
 * tablet; small and normal do not.
 */
fun isTablet(context: Context): Boolean {
    val screenLayout = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    return screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE ||
           screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE
}
