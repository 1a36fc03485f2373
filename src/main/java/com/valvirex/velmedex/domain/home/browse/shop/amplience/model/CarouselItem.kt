/*
 * Describes one carousel entry, which can carry an image, a video or both.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.VideoContent

/**
 * linkType and title are non-nullable, while linkTypeValue, trackingId and tags may be null.
 */
data class CarouselItem(
    val type: String?,
    val linkType: String,
    val image: ImageDetails?,
    val video: VideoContent?,
    val tags: List<Int>?,
    val title: String,
    val accessibilityAltText: String?,
    val trackingId: String?,
    val linkTypeValue: String?,
)
