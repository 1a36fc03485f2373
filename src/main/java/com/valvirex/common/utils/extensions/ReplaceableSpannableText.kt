/*
 * One annotated part of a text for toClickableSpannable: its click action and, when annotationKey
 * is set, the text that replaces the annotated range.
 */
package com.valvirex.common.utils.extensions

data class ReplaceableSpannableText(
    val action: () -> Unit,
    val annotationKey: String? = null,
    val replaceableText: String? = null
)
