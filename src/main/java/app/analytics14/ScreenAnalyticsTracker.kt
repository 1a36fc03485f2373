/*
 * Wraps an AnalyticsTracker so that a screen name is sent as an AfterPayOrderCompleted event.
 */
package app.analytics14

import app.analytics11.AnalyticsTracker

class ScreenAnalyticsTracker(
    private val analyticsService: AnalyticsTracker
) {
    fun trackScreen(screen: String) {
        analyticsService.trackEvent(ScreenEvent.AfterPayOrderCompleted(screen))
    }
}
