/*
 * Implements KlarnaEventAnalytics by wrapping the screen in the matching KlarnaEvent and passing
 * it to the injected AnalyticsService, which reads the event's name and properties.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

import com.valvirex.analytics.gateway.services.AnalyticsService

class KlarnaEventAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : KlarnaEventAnalytics {
    /**
     * There are no defaults here, because overrides inherit the interface's "Checkout" screen
     * default.
     */
    override fun trackKlarnaTapped(screen: String) {
        analyticsService.trackEvent(KlarnaEvent.KlarnaButtonTapped(screen))
    }

    override fun trackKlarnaSuccess(screen: String) {
        analyticsService.trackEvent(KlarnaEvent.KlarnaSuccess(screen))
    }

    override fun trackKlarnaError(screen: String) {
        analyticsService.trackEvent(KlarnaEvent.KlarnaError(screen))
    }
}
