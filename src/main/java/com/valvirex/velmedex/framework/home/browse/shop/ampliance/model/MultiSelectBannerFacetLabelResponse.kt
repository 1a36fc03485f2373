/*
 * Holds one facet label; its shape matches MsbFacetLabelsResponse.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MultiSelectBannerFacetLabelResponse(
    val label: String
)
