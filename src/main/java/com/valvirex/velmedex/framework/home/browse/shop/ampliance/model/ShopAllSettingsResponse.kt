/*
 * Settings model whose only field, an optional icon, defaults to null if omitted.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class ShopAllSettingsResponse(
    val icon: MultiSelectBannerFacetIconResponse? = null
)
