package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 * Nests through items, which defaults to null along with text. Hotspots is the only list that
 * cannot be null.
 */
data class Discover(
    val name: String?,
    val image: String?,
    val linkType: String?,
    val productId: String?,
    val categoryId: String?,
    val url: String?,
    val dimensions: List<Dimensions>?,
    val trackingId: String?,
    val type: String?,
    val showPrice: Boolean?,
    val accessibilityAltText: String?,
    val hotspots: List<Hotspot>,
    val tags: List<String>?,
    val items: List<Discover>? = null,
    val text: String? = null,
    val deeplink: String?
)
