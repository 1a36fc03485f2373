/*
 * Builds ClickableSpan objects that run a callback when tapped, optionally handing back a fixed
 * URL. Because super.updateDrawState is not called, the span draws no underline and no link color.
 */
@file:JvmName("FunctionUtilsKt")

package com.valvirex.common.ui.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun createClickableSpan(callback: () -> Unit): ClickableSpan =
    object : ClickableSpan() {
        override fun onClick(widget: View) = callback()

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }

/**
 * url is captured when the span is created and passed back to the callback on every click.
 */
fun createClickableSpan(url: String, callback: (String) -> Unit): ClickableSpan =
    object : ClickableSpan() {
        override fun onClick(widget: View) = callback(url)

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }
