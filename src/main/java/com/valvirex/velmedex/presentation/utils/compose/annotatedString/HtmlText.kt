/*
 * Holds one parsed tag, its inner text and its attribute map.
 */
package com.valvirex.velmedex.presentation.utils.compose.annotatedString

data class HtmlText (
    val tag: HtmlTag,
    val tagContent: String ="",
    val tagParameters: Map<String, String> = emptyMap()
)
