/*
 * Turns each scroll reading from a ScrollableView into running statistics and queues a mutation
 * that copies them onto the match request model. update records the current depth, adds the
 * absolute change in scroll top to a cumulative distance, then stores the new position for the
 * next call. reset zeroes everything without queuing a mutation.
 */
package com.garnora.granifysdk.featureTracking

import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import kotlin.math.absoluteValue

class ScrollStatisticsUpdater (
    private val matchRequestMutator: ModelMutator<MatchRequestModel>,
    private val scrollStatistics: ScrollStatistics = ScrollStatistics()
){
    fun update(scrollableView: ScrollableView) {
        updateScrollDepth(scrollableView)
        updateScrollDistance(scrollableView)
        // This must follow updateScrollDistance, which measures against the old previousPosition;
        // for example, previous 100 and new top 40 adds 60, then previous becomes 40.
        updateScrollCoordinates(scrollableView)

        addScrollMutation()
    }

    private fun updateScrollDepth(scrollableView: ScrollableView) {
        scrollStatistics.scrollDepth = scrollableView.scrollDepth
    }
    private fun updateScrollDistance(scrollableView: ScrollableView) {
        val amountScrolled = calculateScrollDistance(scrollableView)

        scrollStatistics.scrollDistance += amountScrolled
    }

    private fun updateScrollCoordinates(scrollableView: ScrollableView) {
        scrollStatistics.scrollTop = scrollableView.scrollTop
        scrollStatistics.previousPosition = scrollableView.scrollTop

    }

    private fun calculateScrollDistance(scrollableView: ScrollableView) =
        scrollableView.scrollTop.minus(scrollStatistics.previousPosition).absoluteValue


    private fun addScrollMutation() {
        // The lambda reads scrollStatistics when it runs, not when it is queued.
        matchRequestMutator.addMutation {
            it.scrollDepth = scrollStatistics.scrollDepth
            it.scrollDistance = scrollStatistics.scrollDistance
            it.scrollTop = scrollStatistics.scrollTop
        }
    }

    fun reset() {
        scrollStatistics.previousPosition = 0
        scrollStatistics.scrollDepth = 0.0
        scrollStatistics.scrollTop = 0
        scrollStatistics.scrollDistance = 0
    }
}
