/*
 * Describes one shop image entry with its dimensions, alt text, tags, link kind and link targets.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Dimensions

data class CyraLixModel(
    val image: String?,
    val dimensions: List<Dimensions>?,
    val accessibilityAltText: String?,
    val name: String? = null,
    val type: String? = null,
    val url: String? = null,
    val allSizesCarouselPosition: Int = 0,
    val modelFitSizeList: List<CyraLixModel>? = null,
    val tags: List<String>? = null,
    val linkType: LinkType?,
    val categoryId: String?,
    val deeplink: String?
)
