/*
 * Builds ClickableSpan objects that run a callback on tap. They differ only in whether a url is
 * passed back and whether the text is underlined.
 */
package app.ui.common2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun createLinkSpan(url: String, callback: (String) -> Unit) = object : ClickableSpan() {

    override fun onClick(widget: View) {
        callback(url)
    }

    // Overriding without calling super skips the default link colour, so the text keeps its normal
    // paint colour.
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
    }
}

fun createPlainActionSpan(callback: () -> Unit) = object : ClickableSpan() {

    override fun onClick(widget: View) {
        callback()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
    }
}

fun createUnderlinedActionSpan(callback: () -> Unit) = object : ClickableSpan() {

    override fun onClick(widget: View) {
        callback()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = true
    }
}
