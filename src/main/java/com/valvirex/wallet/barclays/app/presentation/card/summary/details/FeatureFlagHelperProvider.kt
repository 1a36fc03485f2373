package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper
import barclays.services.BarclaysFeatureFlagStatusServiceLoader

object FeatureFlagHelperProvider : Function0<BarclaysFeatureFlagStatusHelper> {
    /**
     * Looked up again on every call and not cached. The cast throws ClassCastException if the
     * registered service is not a BarclaysFeatureFlagStatusHelper.
     */
    override fun invoke(): BarclaysFeatureFlagStatusHelper =
        BarclaysFeatureFlagStatusServiceLoader.getInstance().getFeatureFlagStatusService() as BarclaysFeatureFlagStatusHelper
}
