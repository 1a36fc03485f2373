/*
 * Describes a link by its type and type value; legal, title and url default to null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Link(
    val linkType: String?,
    val linkTypeValue: String?,
    val legal: Legal? = null,
    val linkTitle: String? = null,
    val url: String? = null
)
