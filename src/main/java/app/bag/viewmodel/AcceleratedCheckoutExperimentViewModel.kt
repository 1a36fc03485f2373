/*
 * Reports the accelerated checkout A/A and A/B experiment variations from the feature-flag helper
 * to the rewards tracker.
 */
package app.bag.viewmodel

import abtesting.AbTestingVariation
import analytics.rewards.RewardsTracker
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper

class AcceleratedCheckoutExperimentViewModel(
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val bagEventsAnalytics: RewardsTracker,
) : ViewModel() {

    private fun trackAcceleratedCheckoutAA() {
        bagFeatureFlagsHelper.acceleratedCheckoutAATestingVariation?.let {
            bagEventsAnalytics.trackExperimentViewed(AbTestingVariation(it.experimentId, it.variationId))
        }
    }

    private fun trackAcceleratedCheckoutAB() {
        bagFeatureFlagsHelper.acceleratedCheckoutABTestingVariation?.let {
            bagEventsAnalytics.trackExperimentClicked(AbTestingVariation(it.experimentId, it.variationId))
        }
    }

    /**
     * The A/B variation is reported first, as a click, then the A/A one, as a view; either is
     * skipped when the helper has no variation for it.
     */
    fun trackAcceleratedCheckoutTests() {
        trackAcceleratedCheckoutAB()
        trackAcceleratedCheckoutAA()
    }
}
