/*
 * Implements the web view analytics by wrapping each call in a MiscellaneousEvent and handing it
 * to the injected AnalyticsService; the video event carries the screen type and video name
 * unchanged.
 */
package com.valvirex.velmedex.presentation.webview

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent

class WebViewEventsAnalyticsImpl(private val analyticsService: AnalyticsService) :
    WebViewEventsAnalytics {

    override fun trackBackButtonTappedFromWebView() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackVideoPlayedStarted(screenType: String, videoName: String) {
        trackMiscellaneousEvent(MiscellaneousEvent.VideoPlayedStarted(screenType, videoName))
    }

    private fun trackMiscellaneousEvent(event: MiscellaneousEvent) {
        analyticsService.trackEvent(event)
    }
}
