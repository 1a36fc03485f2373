package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 *
 * contains measures information for hot spot item
 */
data class HotspotMeasures(
    val width: Int,
    val height: Int,
    val startMargin: Int,
    val bottomMargin: Int
)
