/*
 * Wraps an optional list of marketing flag strings that defaults to null.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class StyledColors(
    val ccMarketingFlags: List<String>? = null
)
