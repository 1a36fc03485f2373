/*
 * Bundles touch time and touch count for serialization into the match request; the start timestamp
 * is transient, so it is never serialized.
 */
package com.garnora.granifysdk.featureTracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class TouchStatistics(
    @SerialName("ttm")
    var touchTime: TouchTime = TouchTime(0.0),
    @SerialName("ts")
    var touchStart: TouchStart = TouchStart(0),
    @Transient
    var touchTimeStart: Long? = null
) {
    companion object {
        // avoid 0 touch time
        const val ASSUMED_TOUCH_TIME_SPAN = 0.1
    }
}
