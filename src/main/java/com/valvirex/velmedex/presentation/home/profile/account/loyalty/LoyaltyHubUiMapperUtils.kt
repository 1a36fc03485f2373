/*
 * Converts Android character sequences into Compose annotated strings, keeping only underline
 * spans. It also declares the ICON tier value, which hides the loyalty tracker in
 * LoyaltyHubUiMapper.
 */
@file:JvmName("LoyaltyHubUiMapperKt")

package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import android.text.Spannable
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

fun CharSequence.toAnnotatedString(): AnnotatedString {
    return if (this is Spannable) {
        buildAnnotatedString {
            append(this@toAnnotatedString.toString())
            // Every span type is fetched, but only UnderlineSpan becomes a style and all other
            // spans are dropped; the offsets carry over unchanged because the whole text was
            // appended first.
            getSpans(0, length, Any::class.java).forEach { span ->
                val start = this@toAnnotatedString.getSpanStart(span)
                val end = this@toAnnotatedString.getSpanEnd(span)
                when (span) {
                    is UnderlineSpan -> addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline), start, end
                    )
                }
            }
        }
    } else {
        // Input that is not Spannable, such as a plain String, keeps its text and has no styles.
        AnnotatedString(this.toString())
    }
}

/**
 * Compared case-sensitively against the current tier name.
 */
const val ICON = "ICON"
