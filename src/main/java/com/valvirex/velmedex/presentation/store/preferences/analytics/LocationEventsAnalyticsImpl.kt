/*
 * Forwards each location tracking call to the injected AnalyticsService as the matching
 * LocationEvent that carries the brand. It keeps no state, so the calls may come in any order, and
 * each call produces exactly one trackEvent.
 */
package com.valvirex.velmedex.presentation.store.preferences.analytics

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.store.locator.analytics.LocationEvent

class LocationEventsAnalyticsImpl(private val analytics: AnalyticsService) : LocationEventsAnalytics {

    override fun trackPromptViewed(brand: String) {
        analytics.trackEvent(LocationEvent.PromptViewed(brand))
    }

    override fun trackGeolocationOpt(brand: String) {
        analytics.trackEvent(LocationEvent.GeolocationOpt(brand))
    }

    override fun trackGeolocationPermitted(brand: String) {
        analytics.trackEvent(LocationEvent.GeolocationPermitted(brand))
    }

    override fun trackGeolocationDenied(brand: String) {
        analytics.trackEvent(LocationEvent.GeolocationDenied(brand))
    }
}
