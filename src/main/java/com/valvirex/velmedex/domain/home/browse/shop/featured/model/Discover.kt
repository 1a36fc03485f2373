/*
 * Models one content entry as a flat data class in which almost every field is optional and
 * defaults to null. Entries can nest through items and discoverItems, both lists of Discover, so
 * one instance can hold a tree of child entries. Fields from the different commented groups can
 * all be set on the same instance.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.CarouselItem

/**
 * dimensions, type and accessibilityAltText have no default, so callers must pass them, even as
 * null; hotspots must be a non-null list. Equality and copy cover every field, nested lists
 * included.
 */
data class Discover(
    val name: String? = null,
    val image: String? = null,
    val linkType: String? = null,
    val productId: String? = null,
    val categoryId: String? = null,
    val url: String? = null,
    val dimensions: List<Dimensions>?,
    val trackingId: String? = null,
    val type: String?,
    val showPrice: Boolean? = null,
    val accessibilityAltText: String?,
    val hotspots: List<Hotspot>,
    val tags: List<String>? = null,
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
    val svgOverlay: SvgOverlay? = null,
    // PDP content (PDPMappers)
    val subTitle: String? = null,
    val subTitleText: String? = null,
    val subTitleCaps: String? = null,
    val subheader: String? = null,
    val headerOne: String? = null,
    val header: String? = null,
    val memberExcl: Boolean? = null,
    val menu: List<Menu>? = null,
    val headline: String? = null,
    val impactStatement: String? = null,
    val callToAction: String? = null,
    val caption: String? = null
)
