/*
 * Implements the tracker contract by forwarding events to an injected analytics11 tracker through
 * one private helper; each of the three public methods currently sends the same
 * BackButtonTappedEvent.
 */
package app.analytics15

import app.analytics.events.AnalyticsEvent

class AnalyticsTrackerImpl(
    private val analyticsService: app.analytics11.AnalyticsTracker
) : AnalyticsTracker {

    private fun trackEvent(event: AnalyticsEvent) {
        analyticsService.trackEvent(event)
    }

    override fun trackFirstEvent() {
        trackEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun trackSecondEvent() {
        trackEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun trackThirdEvent() {
        trackEvent(AnalyticsEvent.BackButtonTappedEvent)
    }
}
