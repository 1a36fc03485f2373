package app.bag.viewmodel

import analytics.rewards.RewardsTracker
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper

class AcceleratedCheckoutExperimentViewModel(
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val bagEventsAnalytics: RewardsTracker,
) : ViewModel() {

    private fun trackAcceleratedCheckoutAA() {
        bagFeatureFlagsHelper.acceleratedCheckoutAATestingVariation?.let {
            bagEventsAnalytics.trackExperimentViewed(it)
        }
    }

    private fun trackAcceleratedCheckoutAB() {
        bagFeatureFlagsHelper.acceleratedCheckoutABTestingVariation?.let {
            bagEventsAnalytics.trackExperimentClicked(it)
        }
    }

    /**
     * AB is sent before AA. Each is skipped when its variation is null, so both, one or neither
     * may fire.
     */
    fun trackAcceleratedCheckoutTests() {
        trackAcceleratedCheckoutAB()
        trackAcceleratedCheckoutAA()
    }
}
