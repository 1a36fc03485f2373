/*
 * Groups a carousel image with its link, editing flag, dimensions and hotspots.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

/**
 * Only image has a default, so every other argument must be passed when constructing in Kotlin.
 */
data class CarouselImageWrapper(
    val image: ImageDetails? = null,
    val url: String?,
    val isEditing: Boolean?,
    val dimensions: List<Dimension>?,
    val hotspots: List<Hotspot>?
)
