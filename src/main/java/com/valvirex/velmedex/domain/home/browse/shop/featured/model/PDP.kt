package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 *
 * Contains display and product ids information for PDP
 */
data class PDP(
    val display: Boolean?,
    val ids: String?,
)
