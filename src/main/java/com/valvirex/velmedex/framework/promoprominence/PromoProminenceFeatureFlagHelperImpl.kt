/*
 * Reads the promo prominence flag through a weakly held FeatureFlagHelper on every property
 * access. If that helper has been collected, the flag reads as false and no exception is thrown.
 */
package com.valvirex.velmedex.framework.promoprominence

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import java.lang.ref.WeakReference

internal class PromoProminenceFeatureFlagHelperImpl(
    featureFlagHelper: FeatureFlagHelper,
) : PromoProminenceFeatureFlagHelper {

    private val featureFlagHelperRef: WeakReference<FeatureFlagHelper> = WeakReference(featureFlagHelper)

    override val isPromoProminenceEnabled: Boolean
        get() = isFeatureEnabledForCurrentAttributes(PROMO_PROMINENCE)

    private fun isFeatureEnabledForCurrentAttributes(key: String): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(key) ?: false
    }
}
