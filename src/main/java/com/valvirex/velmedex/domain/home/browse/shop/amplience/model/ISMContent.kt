/*
 * Wraps a non-null list of ISMContentItem entries, which may be empty.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class ISMContent (
    val contentItems: List<ISMContentItem>
)
