/*
 * Adds a helper that reports video player failures to New Relic as handled exceptions carrying the
 * video URL and the what and extra codes.
 */
package com.valvirex.velmedex.presentation.extensions

import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.libraries.videoplayer.VideoPlayerException

private const val URL = "VideoUrl"
private const val WHAT = "What"
private const val EXTRA = "Extra"

fun NewRelicClient.recordVideoPlayerException(
    what: Int,
    extra: Int,
    videoUrl: String,
    message: String
) {
    // Both codes are stored as strings under the What and Extra keys, next to the URL.
    val exceptionCustomAttributes: MutableMap<String, String> = mutableMapOf(
        URL to videoUrl,
        WHAT to what.toString(),
        EXTRA to extra.toString()
    )
    recordHandledException(
        VideoPlayerException(message), exceptionCustomAttributes
    )
}
