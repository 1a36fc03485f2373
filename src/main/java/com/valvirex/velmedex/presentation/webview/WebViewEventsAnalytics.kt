/*
 * Contract for the two analytics events the web view screen reports: back taps and the start of
 * video playback.
 */
package com.valvirex.velmedex.presentation.webview

interface WebViewEventsAnalytics {
    fun trackBackButtonTappedFromWebView()

    fun trackVideoPlayedStarted(
        screenType: String,
        videoName: String
    )
}
