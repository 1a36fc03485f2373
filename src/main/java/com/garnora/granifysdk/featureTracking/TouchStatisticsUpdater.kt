/*
 * Tracks touch timing and count, and each update queues a mutation that points the match request's
 * mouseStatistics at the shared statistics object. The first update stamps the start time; later
 * updates recompute elapsed seconds plus 0.1.
 */
package com.garnora.granifysdk.featureTracking

import com.garnora.granifysdk.featureTracking.TouchStatistics.Companion.ASSUMED_TOUCH_TIME_SPAN
import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import java.math.BigDecimal
import java.util.Date

class TouchStatisticsUpdater(
    private val matchRequestMutator: ModelMutator<MatchRequestModel>,
    private val touchStatistics: TouchStatistics = TouchStatistics()
) {

    private fun addNewTouchMutation() {
        // point the match request's mouse statistics at the touch statistics object
        matchRequestMutator.addMutation { matchRequestModel ->
            matchRequestModel.mouseStatistics = touchStatistics
        }
    }

    private fun calculateTouchTime(touchTimeStart: Long) {
        val currentTime = Date().time
        // Example: start 1000 ms, now 3500 ms gives 2500 / 1000 = 2.5, plus 0.1 = 2.6 seconds; the
        // value is replaced, not accumulated.
        touchStatistics.touchTime.images = BigDecimal(currentTime - touchTimeStart)
            .divide(BigDecimal(1000)).toDouble() + ASSUMED_TOUCH_TIME_SPAN
    }

    /**
     * Called on the first touch: records the start time
     * and adds the assumed touch time span.
     */
    private fun onFirstUpdate() {
        touchStatistics.touchTimeStart = Date().time
        // After a reset this yields 0.1, never zero.
        touchStatistics.touchTime.images += ASSUMED_TOUCH_TIME_SPAN
    }

    fun reset() {
        touchStatistics.touchTime = TouchTime(0.0)
        // Clearing the start makes the next update count as a first touch again.
        touchStatistics.touchTimeStart = null
        touchStatistics.touchStart = TouchStart(0)
    }

    fun update() {
        if (touchStatistics.touchTimeStart != null) {
            calculateTouchTime(touchStatistics.touchTimeStart!!)
        } else {
            onFirstUpdate()
        }

        touchStatistics.touchStart.images += 1
        addNewTouchMutation()
    }
}
