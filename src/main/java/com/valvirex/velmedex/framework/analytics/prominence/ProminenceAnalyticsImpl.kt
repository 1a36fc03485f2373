/*
 * Reports a promo details tap by wrapping it in ProminenceDetailsTapped and handing it to the
 * injected AnalyticsService.
 */
package com.valvirex.velmedex.framework.analytics.prominence

import com.valvirex.analytics.gateway.services.AnalyticsService

class ProminenceAnalyticsImpl(private val analyticsService: AnalyticsService) : ProminenceAnalytics {

    // Promo Details Tapped
    override fun trackProminenceDetailsTapped() {
        trackMiscellaneousEvent(ProminenceEvent.ProminenceDetailsTapped)
    }

    /**
     * Every ProminenceEvent passes through here to trackEvent unchanged.
     */
    private fun trackMiscellaneousEvent(event: ProminenceEvent) {
        analyticsService.trackEvent(event)
    }
}
