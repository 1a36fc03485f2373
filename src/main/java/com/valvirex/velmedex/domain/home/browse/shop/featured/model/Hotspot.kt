/*
 * Describes a named hotspot placed at coordinates, with optional link, product, menu and tracking
 * data.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class Hotspot(
    val type: String,
    val name: String,
    val coordinates: Coordinates,
    val url: String?,
    val categoryId: String?,
    val productId: String?,
    val menu: List<Menu>?,
    val description: String?,
    val accessibilityAltText: String?,
    var contentType: String?,
    var trackingId:String?,
    var isExternalLink: Boolean = false,
    var division: String? = null,
    var deeplink: String? = null,
    var pemoleCode: String? = null
)
