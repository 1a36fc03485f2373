/*
 * Contract for recording two write-a-review analytics events: the tap that opens a review and its
 * submission.
 */
package com.valvirex.velmedex.presentation.home.browse.writeareview

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteReviewEvent

interface WriteAReviewEventAnalytics {
    fun trackReviewTappedEvent(writeReviewTapped: WriteReviewEvent)
    fun trackSubmittedEvent(writeReviewSubmitted: WriteReviewEvent)
}
