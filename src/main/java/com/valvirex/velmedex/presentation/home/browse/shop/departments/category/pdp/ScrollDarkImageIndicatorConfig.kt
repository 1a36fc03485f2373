package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

/**
 * Holds indicator sizes in dp plus a Float pixel adjustment added after scaling.
 */
class ScrollDarkImageIndicatorConfig(
        val width: Int,
        val height: Int,
        val activeItemWidth: Int,
        val margins: Int,
        val marginAdjust: Float
)
