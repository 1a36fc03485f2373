/*
 * Turns product-list interactions into PlpEvent values, each tagged with the caller's experience
 * string, and sends them through one private helper to the analytics tracker.
 */
package search

import app.analytics11.AnalyticsTracker
import plp.PlpEvent

class PlpAnalytics(private val analyticsService: AnalyticsTracker) {

    private fun sendPlpEvent(plpEvent: PlpEvent) {
        analyticsService.trackEvent(plpEvent)
    }

    fun trackPlpView(experience: String) {
        sendPlpEvent(PlpEvent.View(experience))
    }

    fun trackPlpClick(experience: String) {
        sendPlpEvent(PlpEvent.Click(experience))
    }

    fun trackPlpFilter(experience: String) {
        sendPlpEvent(PlpEvent.Filter(experience))
    }

    fun trackPlpSort(experience: String) {
        sendPlpEvent(PlpEvent.Sort(experience))
    }
}
