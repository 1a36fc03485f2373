/*
 * Sends consent grants and withdrawals to the analytics tracker as custom consent events carrying
 * a true or false flag.
 */
package app.consent2

import app.analytics11.AnalyticsTracker
import tracking.ConsentEvent

class ConsentEventTracker(private val analyticsService: AnalyticsTracker) {

    private fun track(event: ConsentEvent) {
        analyticsService.trackEvent(event)
    }

    fun grantConsent() {
        track(ConsentEvent.Custom("consent:true"))
    }

    fun withdrawConsent() {
        track(ConsentEvent.Custom("consent:false"))
    }
}
