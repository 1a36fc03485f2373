/*
 * Carries a facet's required id plus an icon that may be absent.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MultiSelectBannerFacetSettingsResponse(
    val facetId: String,
    val icon: MultiSelectBannerFacetIconResponse? = null
)
