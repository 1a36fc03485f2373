/*
 * Settings model whose only field, an optional icon, defaults to null if omitted.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

internal data class ShopAllSettingsResponse(
    val icon: MultiSelectBannerFacetIconResponse? = null
)
