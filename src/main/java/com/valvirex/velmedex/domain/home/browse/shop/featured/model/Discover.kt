package com.valvirex.velmedex.domain.home.browse.shop.featured.model

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.CarouselItem

/**
 * Nests through items, which defaults to null along with text. Hotspots is the only list that
 * cannot be null.
 */
data class Discover(
    val name: String?,
    val image: String? = null,
    val linkType: String?,
    val productId: String? = null,
    val categoryId: String?,
    val url: String? = null,
    val dimensions: List<Dimensions>?,
    val trackingId: String?,
    val type: String?,
    val showPrice: Boolean? = null,
    val accessibilityAltText: String?,
    val hotspots: List<Hotspot>,
    val tags: List<String>?,
    val items: List<Discover>? = null,
    val text: String? = null,
    val deeplink: String? = null,
    // Amplience content (FeaturedMappers) and what FeaturedUiMapper reads from it
    val title: String? = null,
    val imageUrl: String? = null,
    val link: Link? = null,
    val linkTypeValue: String? = null,
    val displayPrice: Boolean? = null,
    val showPriceAmplience: Boolean? = null,
    val showRatings: Boolean? = null,
    val showMarketingFlag: Boolean? = null,
    val discoverItems: List<Discover>? = null,
    val mobileCarousel: List<CarouselItem>? = null,
    val description: String? = null,
    val pemoleCode: String? = null,
    val timerDropDate: String? = null,
    val timerFontColor: String? = null,
    val video: VideoContent? = null,
    val styling: Styling? = null,
    val svgOverlay: SvgOverlay? = null
)
