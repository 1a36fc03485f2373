/*
 * Wraps a required list of MsbFacetResponse entries in its single facet field.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class ShopAllFacetResponse(
    val facet: List<MsbFacetResponse>
)
