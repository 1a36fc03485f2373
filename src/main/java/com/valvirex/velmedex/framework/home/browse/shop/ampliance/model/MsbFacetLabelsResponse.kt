/*
 * Holds one facet's display label in a single string property.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MsbFacetLabelsResponse(
    val label: String
)
