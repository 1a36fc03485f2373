/*
 * Logs a video playback error to the analytics tracker, with the video URL and both numeric codes
 * attached as string properties.
 */
package app.price

import monitoring.AnalyticsTrackerImpl
import app.error3.AppException

fun AnalyticsTrackerImpl.reportVideoError(
    what: Int,
    extra: Int,
    videoUrl: String,
    message: String,
) {
    val properties =
        mapOf(
            "VideoUrl" to videoUrl,
            "What" to what.toString(),
            "Extra" to extra.toString()
        )
    logError(
        AppException(message),
        properties
    )
}
