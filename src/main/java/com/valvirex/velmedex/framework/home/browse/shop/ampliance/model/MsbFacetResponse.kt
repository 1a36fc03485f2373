/*
 * Groups facet labels with shop-all settings, and both parts are required.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MsbFacetResponse(
    val labels: MsbFacetLabelsResponse,
    val settings: ShopAllSettingsResponse
)
