/*
 * Models text as plain pieces and links, each link tagged by a LinkType.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model

sealed interface TextSegment {
    data class Text(val text: String) : TextSegment
    data class Link(val text: String, val type: LinkType) : TextSegment
}
