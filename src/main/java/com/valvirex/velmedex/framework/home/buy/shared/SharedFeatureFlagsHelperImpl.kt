/*
 * Answers feature-flag questions by sending fixed keys to a FeatureFlagHelper held only through a
 * weak reference. If that helper has been collected, the sign-in variation is null and both
 * toggles report false.
 */
package com.valvirex.velmedex.framework.home.buy.shared

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.shared.SignInGateVariation

import java.lang.ref.WeakReference

class SharedFeatureFlagsHelperImpl(
    featureFlagHelper: FeatureFlagHelper
) : SharedFeatureFlagsHelper {

    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    override fun getSignInGateVariation(): SignInGateVariation? {
        // A null variation key from the experiment lookup skips fromKey entirely; any non-null key
        // is passed to fromKey, and its result is returned as it is.
        return featureFlagHelperRef.get()
            ?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(REMOVE_SIGN_IN_INTERSTITIAL)
            ?.let { variationKey ->
                SignInGateVariation.fromKey(variationKey)
            }
    }

    override fun isPayPalConfigurationEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabledForCurrentAttributes(PAYPAL_CONFIGURATION)
            ?: false
    }

    override fun isUPSAccessPointPickupEnabled(): Boolean {
        return featureFlagHelperRef.get()
            ?.isFeatureEnabledForCurrentAttributes(UPS_ACCESS_POINT_PICKUP)
            ?: false
    }

}
