/*
 * Corner radius percent and rotation animation values for hotspots.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.util

object HotspotDimensions {
    const val ROUNDED_CORNER_RADIUS_PERCENT = 50
    const val HOTSPOT_ROTATION_START_DEGREE = 0f
    /**
     * Going from start 0 to end -45 is a 45-degree turn.
     */
    const val HOTSPOT_ROTATION_END_DEGREE = -45f
    const val HOTSPOT_ROTATION_DURATION_MILLIS = 350
}
