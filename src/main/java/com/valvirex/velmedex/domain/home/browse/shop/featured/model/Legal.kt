/*
 * Holds optional legal labels, text and toggle flags; any field may be null, so callers must check
 * each one.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Legal(
    val detailsLabel: String?,
    val detailsToggle: Boolean?,
    val exclusionsLabel: String?,
    val exclusionsToggle: Boolean?,
    val pemoleCode: String?,
    val detailsText: String?
)
