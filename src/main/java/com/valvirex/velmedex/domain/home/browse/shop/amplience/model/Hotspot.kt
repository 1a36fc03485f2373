/*
 * Data holder for one hotspot in which only type and name are required and non-null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

/**
 * Callers must pass accessibilityAltText, description, coordinates and menu, even as null, because
 * only the other optional fields default to null.
 */
data class Hotspot(
    val type: String,
    val name: String,
    val url: String? = null,
    val text: String? = null,
    val pemoleCode: String? = null,
    val accessibilityAltText: String?,
    val description: String?,
    val coordinates: Coordinates?,
    val categoryId: String? = null,
    val productId: String? = null,
    val menu: List<MenuHotspot>?,
    val deeplink: String? = null,
    val trackingId: String? = null
)
