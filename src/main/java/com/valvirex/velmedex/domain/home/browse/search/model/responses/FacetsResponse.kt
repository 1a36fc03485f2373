/*
 * Describes one search facet: its options, plus the full and the applied price ranges, with every
 * field nullable.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

data class FacetsResponse(
    val name: String?,
    val localeName: String?,
    val type: String?,
    val options: List<OptionsResponse>?,
    val range: PriceRange?,
    val appliedRange: PriceRange?
)
