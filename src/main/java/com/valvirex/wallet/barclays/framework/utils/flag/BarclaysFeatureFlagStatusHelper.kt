package com.valvirex.wallet.barclays.framework.utils.flag

/**
 * Feature flag answers the Barclays card screens read.
 */
interface BarclaysFeatureFlagStatusHelper {
    fun isEligibilityEnabled(): Boolean
}
