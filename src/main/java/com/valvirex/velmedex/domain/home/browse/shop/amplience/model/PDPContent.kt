/*
 * Wraps an ordered, non-null list of PDPContentItem entries.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class PDPContent(
    val contentItems: List<PDPContentItem>
)
