/*
 * Sends write-a-review events to an AnalyticsService. Both public entry points hand their event
 * unchanged to one private helper, so the tapped and submitted cases differ only by the
 * WriteReviewEvent passed in.
 */
package com.valvirex.velmedex.presentation.home.browse.writeareview

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteReviewEvent

class WriteAReviewEventAnalyticsImpl(
    private val analytics: AnalyticsService
) : WriteAReviewEventAnalytics {

    override fun trackReviewTappedEvent(writeReviewTapped: WriteReviewEvent) {
        trackWriteAReviewEvent(writeReviewTapped)
    }

    override fun trackSubmittedEvent(writeReviewSubmitted: WriteReviewEvent) {
        trackWriteAReviewEvent(writeReviewSubmitted)
    }

    private fun trackWriteAReviewEvent(writeAReviewEvent: WriteReviewEvent) {
        analytics.trackEvent(writeAReviewEvent)
    }

}
