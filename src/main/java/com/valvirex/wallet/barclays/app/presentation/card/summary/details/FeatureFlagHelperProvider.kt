/*
 * Each invoke asks FeatureFlagStatusServiceLoader's instance for its feature flag service and
 * returns it as the Barclays helper.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper
import services.FeatureFlagStatusServiceLoader

object FeatureFlagHelperProvider : Function0<BarclaysFeatureFlagStatusHelper> {
    /**
     * The cast throws ClassCastException when the loaded service is another type.
     */
    override fun invoke(): BarclaysFeatureFlagStatusHelper =
        FeatureFlagStatusServiceLoader.getInstance().getFeatureFlagStatusService() as BarclaysFeatureFlagStatusHelper
}
