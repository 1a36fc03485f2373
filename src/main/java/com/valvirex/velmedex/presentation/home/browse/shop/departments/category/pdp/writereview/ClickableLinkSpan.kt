/*
 * Makes a span of text run a supplied action when it is tapped, and draws it without the underline
 * that a plain ClickableSpan would add.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan internal constructor(internal val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
    }
}
