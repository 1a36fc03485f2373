/*
 * Bundles touch and scroll statistics updaters, which by default share one match request mutator,
 * and resets both together.
 */
package com.garnora.granifysdk.featureTracking

import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel

class FeatureTracker(
    matchRequestMutator: ModelMutator<MatchRequestModel>,
    val touchStatistics: TouchStatisticsUpdater = TouchStatisticsUpdater(matchRequestMutator),
    val scrollStatistics: ScrollStatisticsUpdater = ScrollStatisticsUpdater(matchRequestMutator)
) {

    fun reset() {
        touchStatistics.reset()
        scrollStatistics.reset()
    }
}
