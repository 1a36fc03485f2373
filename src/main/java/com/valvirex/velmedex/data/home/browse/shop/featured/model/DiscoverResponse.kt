/*
 * Describes one discover entry with image, link targets, dimensions, hotspots and tags; items
 * nests further entries of this same type.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Link

/**
 * Hotspots is the only field that is both required and non-null; link, items, text and the timer
 * fields default to null.
 */
data class DiscoverResponse(
    val name: String?,
    val image: String?,
    val link: Link? = null,
    val linkType: String?,
    val productId: String?,
    val categoryId: String?,
    val url: String?,
    val dimensions: List<DimensionsResponse>?,
    val trackingId: String?,
    val type: String?,
    val showPrice: Boolean?,
    val accessibilityAltText: String?,
    val hotspots: List<HotspotResponse>,
    val tags: List<String>?,
    val items: List<DiscoverResponse>? = null,
    val text: String? = null,
    val deeplink: String?,
    val timerDropDate: String? = null,
    val timerFontColor: String? = null
)
