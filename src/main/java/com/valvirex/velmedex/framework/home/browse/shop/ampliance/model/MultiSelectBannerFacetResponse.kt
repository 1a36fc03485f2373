/*
 * Pairs a facet's settings with its labels; neither one may be null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MultiSelectBannerFacetResponse(
    val settings: MultiSelectBannerFacetSettingsResponse,
    val labels: MultiSelectBannerFacetLabelResponse
)
