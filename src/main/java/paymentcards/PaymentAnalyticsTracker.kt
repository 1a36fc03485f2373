package paymentcards

import app.analytics.events.AnalyticsEvent
import app.analytics11.AnalyticsTracker

/**
 * Forwards each action to analyticsService as a single event.
 */
class PaymentAnalyticsTracker(
    private val analyticsService: AnalyticsTracker
) : PaymentEventListener {

    /**
     * Track an arbitrary event using the hooked up analytics implementation.
     *
     * This should only be called by the typed event methods in this class.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        this.analyticsService.trackEvent(event)
    }

    /**
     * Each call records exactly one BackButtonTappedEvent.
     */
    override fun onPrimaryAction() = this.trackEvent(AnalyticsEvent.BackButtonTappedEvent)

    override fun onSecondaryAction() = this.trackEvent(AnalyticsEvent.BackButtonTappedEvent)
}
