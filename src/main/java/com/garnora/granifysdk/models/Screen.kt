/*
 * Classifies the device as tablet or mobile from the screen's physical diagonal. It works that
 * diagonal out from the display metrics' pixel counts and per-axis dpi, and the Context
 * constructor reads the metrics and orientation from resources.
 */
package com.garnora.granifysdk.models

import android.content.Context
import android.util.DisplayMetrics

import kotlin.math.sqrt

class Screen(val metrics: DisplayMetrics, val orientation: Int)  {
    companion object {
        const val TABLET_THRESHOLD_INCHES = 6.5f
    }

    @Suppress("DEPRECATION")
    constructor(context: Context) : this(context.resources.displayMetrics, context.resources.configuration.orientation)

    val deviceType: DeviceType
        get() {
            // Pixels divided by dots per inch give inches, e.g. 1080 px at 400 dpi is 2.7 in.
            val yInches = metrics.heightPixels / metrics.ydpi
            val xInches = metrics.widthPixels / metrics.xdpi

            // Calculate the diagonal size of the screen
            val diagonalSize = sqrt(xInches * xInches + yInches * yInches)

            return when {
                // Example: 2.7 by 5.85 inches gives a diagonal near 6.44, under 6.5, so MOBILE;
                // exactly 6.5 counts as TABLET.
                diagonalSize >= TABLET_THRESHOLD_INCHES -> DeviceType.TABLET
                else -> DeviceType.MOBILE
            }
        }
}
