package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 * A hotspot's rectangle on its image, in percent of the image's width (x) and height (y).
 */
data class Coordinates(
    val x1: Int,
    val x2: Int,
    val y1: Int,
    val y2: Int
)
