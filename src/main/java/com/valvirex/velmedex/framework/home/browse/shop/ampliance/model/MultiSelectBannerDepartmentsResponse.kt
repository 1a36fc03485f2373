/*
 * Models a banner department: its label, its id and its list of facets.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MultiSelectBannerDepartmentsResponse(
   val label: String,
   val id: String,
   val items: List<MultiSelectBannerFacetResponse>
)
