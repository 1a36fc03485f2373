/*
 * Forwards both review events unchanged to the analytics tracker, so tapped and submitted events
 * are recorded the same way and differ only in the event passed.
 */
package app.reviews

import app.analytics11.AnalyticsTracker
import zalraria.ReviewEvent

class ZalraRiaTracker(private val analytics: AnalyticsTracker) : ReviewEventListener {
    override fun onWriteReviewTapped(writeReviewTapped: ReviewEvent) {
        track(writeReviewTapped)
    }

    override fun onWriteReviewSubmitted(writeReviewSubmitted: ReviewEvent) {
        track(writeReviewSubmitted)
    }

    /**
     * Single point where review events reach analytics.
     */
    private fun track(event: ReviewEvent) {
        analytics.trackEvent(event)
    }
}
