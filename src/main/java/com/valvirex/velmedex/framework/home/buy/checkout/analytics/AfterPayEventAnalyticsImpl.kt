/*
 * Turns each tracking call into the matching AfterPayEvent and sends it through AnalyticsService,
 * so the screen string becomes that event's screen_app property.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

import com.valvirex.analytics.gateway.services.AnalyticsService

class AfterPayEventAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : AfterPayEventAnalytics {
    override fun trackAfterPayTapped(screen: String) {
        analyticsService.trackEvent(AfterPayEvent.AfterPayButtonTapped(screen))
    }

    override fun trackAfterPayPlaceOrder(screen: String) {
        analyticsService.trackEvent(AfterPayEvent.AfterPayOrderCompleted(screen))
    }
}
