/*
 * Scale, offset and index constants for hotspots.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.util

object HotspotConstant {
    const val COORDINATE_ZERO = 0
    const val SCALE_X = 4.76f
    const val SCALE_Y = 6.35f
    const val OFFSET_X = 60f
    const val OFFSET_Y = 25f
    /**
     * -1 never matches a valid list index.
     */
    const val UNSELECTED_INDEX = -1
}
