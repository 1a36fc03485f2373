/*
 * Maps the three tap callbacks to analytics events, all sent through the injected
 * AnalyticsTracker.
 */
package app.analytics4

import app.analytics.events.AnalyticsEvent
import app.analytics11.AnalyticsTracker
import app.analytics3.AccountEvent

class PrivacyActionTracker(
    private val analyticsService: AnalyticsTracker,
) : PrivacyActionListener {

    private fun trackAccountEvent(accountEvent: AccountEvent) {
        analyticsService.trackEvent(accountEvent)
    }

    private fun trackEvent(event: AnalyticsEvent) {
        analyticsService.trackEvent(event)
    }

    /**
     * Only an exact, case-sensitive match of this title is tracked, and every other title is
     * ignored.
     */
    override fun onTitleTapped(title: String) {
        if (title == "Do Not Sell My Info") trackAccountEvent(AccountEvent.CustomerServiceDoNotSellTapped)
    }

    /**
     * Reports the generic back button event rather than an account event.
     */
    override fun onDefaultTapped() {
        trackEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun onOtherTapped() {
        trackAccountEvent(AccountEvent.CustomerServiceNumberTapped)
    }
}
