/*
 * Span that underlines its text and runs the given callback when tapped, so a plain lambda can act
 * as a clickable link.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableUnderlineSpan(private val listener: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = true
    }
}
