/*
 * Describes a hotspot: required type and name, plus optional link, text, position, category,
 * product and menu data.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import com.valvirex.velmedex.data.home.browse.shop.featured.model.CoordinatesResponse

data class HotspotResponse(
    val type: String,
    val name: String,
    val url: String? = null,
    val text: String? = null,
    val pemoleCode: String? = null,
    val accessibilityAltText: String?,
    val description: String?,
    val coordinates: CoordinatesResponse?,
    val categoryId: String? = null,
    val productId: String? = null,
    val menu: List<MenuHotspotResponse>?
)
