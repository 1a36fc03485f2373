/*
 * Wraps a media image with alt text, size variations and optional flip and chroma settings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

/**
 * Only image is required; every other property is nullable.
 */
data class ContentImage(
    val image: MediaContentImage,
    val altText: String?,
    val variations: List<ImageVariation>?,
    val fliph: Boolean?,
    val flipv: Boolean?,
    val enableChroma: Boolean?,
    val chromaQuality: Int?,
)
