/*
 * Holds one item's fields as nullable values with no defaults, so every argument must be passed,
 * even as null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class ISMItem(
    val meta: MetaData?,
    val title: String?,
    val linkTypeValue: String?,
    val elementType: String?,
    val linkType: String?,
    val contentImage: List<ContentImage>?,
    val platforms: Platforms?,
    val position: String?,
    val trackingId: String?
)
