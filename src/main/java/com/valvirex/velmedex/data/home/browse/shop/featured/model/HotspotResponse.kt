/*
 * Holds one hotspot: a required type, name and coordinates, with nullable link, category, product,
 * menu and text fields.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

/**
 * The trailing var fields can be reassigned after construction, and the last four default to
 * false or null.
 */
data class HotspotResponse(
    val type: String,
    val name: String,
    val coordinates: CoordinatesResponse,
    val url: String?,
    val categoryId: String?,
    val productId: String?,
    val menu: List<MenuResponse>?,
    val description: String?,
    val accessibilityAltText: String?,
    var contentType: String?,
    var trackingId: String?,
    var isExternalLink: Boolean = false,
    var division: String? = null,
    var deeplink: String? = null,
    var pemoleCode: String? = null
)
