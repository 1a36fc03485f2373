/*
 * Only image defaults to null, so url, isEditing, dimensions and hotspots must be passed, though
 * each may be null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class ImageDetails(
    val image: CarouselImageWrapper? = null,
    val url: String?,
    val isEditing: Boolean?,
    val dimensions: List<Dimension>?,
    val hotspots: List<Hotspot>?
)
