/*
 * Wraps an optional icon URL, which is null when no icon is set.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

data class MultiSelectBannerFacetIconResponse(
    val url: String? = null
)
