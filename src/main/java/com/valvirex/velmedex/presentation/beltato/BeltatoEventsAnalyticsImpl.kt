/*
 * Reports a shown message by wrapping the screen name in a BeltatoEvent and handing it to the
 * analytics service's trackEvent.
 */
package com.valvirex.velmedex.presentation.beltato

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.beltato.BeltatoEvent

internal class BeltatoEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : BeltatoEventsAnalytics {

    override fun beltatoMessageShown(screenName: String) {
        analyticsService.trackEvent(analyticsEvent = BeltatoEvent.BeltatoMessageShown(screenName = screenName))
    }
}
