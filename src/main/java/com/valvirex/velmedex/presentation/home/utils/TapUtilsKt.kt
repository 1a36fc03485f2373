/*
 * Maps a tap on laid-out text to a character offset and calls onViewTerms only when that character
 * carries a VIEW_TERMS_EVENT annotation. Taps are ignored while no layout exists.
 */
package com.valvirex.velmedex.presentation.home.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

fun handleViewTermsTap(
    offset: Offset,
    textLayoutResult: TextLayoutResult?,
    annotatedString: AnnotatedString,
    onViewTerms: () -> Unit
) {
    textLayoutResult?.let { layout ->
        val offsetInt = layout.getOffsetForPosition(offset)

        // Start and end are both the tapped offset, so only annotations covering that single
        // character match.
        annotatedString.getStringAnnotations(VIEW_TERMS_EVENT_TAG, offsetInt, offsetInt)
            .isNotEmpty().let {
                if (it) onViewTerms()
            }
    }
}

private const val VIEW_TERMS_EVENT_TAG = "VIEW_TERMS_EVENT"
