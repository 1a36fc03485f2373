/*
 * Carries one carousel item from a response: the image, title and link are always present, and
 * tags, alt text and tracking id may be missing.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Link

data class CarouselItemResponse (
    val linkType: String,
    val image: ImageDetailsResponse,
    val tags: List<Int>?,
    val title: String,
    val accessibilityAltText: String?,
    val trackingId: String?,
    val linkTypeValue: String?,
    val link: Link?
)
