package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

/**
 * Corners of a hotspot on its image: x1, y1 to x2, y2.
 */
data class Coordinates(
    val x1: Int,
    val x2: Int,
    val y1: Int,
    val y2: Int
)
