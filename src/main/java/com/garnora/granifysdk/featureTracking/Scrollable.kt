package com.garnora.granifysdk.featureTracking

/**
 * A view whose scrolling is tracked: depth as a percentage and the vertical offset in pixels.
 */
interface Scrollable {
    val scrollDepth: Double
    val scrollTop: Int
}
