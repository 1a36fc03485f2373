/*
 * Describes one facet entry: id, label, optional icon URL, and a behavior that defaults to
 * REGULAR.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class MsbFacet(
    val facetId: String,
    val label: String,
    val iconUrl: String? = null,
    val facetBehavior: FacetBehavior = FacetBehavior.REGULAR
) {
    enum class FacetBehavior { REGULAR, SHOP_ALL, PRICE }
}
