/*
 * Sends each splash callback to the injected AnalyticsTracker as a fixed AnalyticsEvent, passing
 * it through the private track helper.
 */
package app.splash

import app.analytics.events2.AnalyticsEvent
import app.analytics11.AnalyticsTracker

class SplashAnalyticsTracker(private val analyticsService: AnalyticsTracker) : SplashAnalytics {

    private fun track(signInUpEvent: AnalyticsEvent) {
        analyticsService.trackEvent(signInUpEvent)
    }

    /**
     * Reports a RegisterTapped event labelled "Splash".
     */
    override fun trackSplashView() {
        track(AnalyticsEvent.RegisterTapped("Splash"))
    }

    override fun trackSplashSkip() {
        track(AnalyticsEvent.StartExploringTapped)
    }

    override fun trackSplashExit() {
        track(AnalyticsEvent.SignInTapped("Splash"))
    }
}
