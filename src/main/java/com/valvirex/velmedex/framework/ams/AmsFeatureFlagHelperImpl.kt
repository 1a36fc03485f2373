/*
 * Looks up each brand's shop-featured experiment variation through a FeatureFlagHelper, using the
 * experiment key constants kept in AmsFeatureFlagHelperKt. The helper is held only weakly, and
 * every getter goes through that reference.
 */
package com.valvirex.velmedex.framework.ams

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import java.lang.ref.WeakReference

class AmsFeatureFlagHelperImpl(
    featureFlagHelper: FeatureFlagHelper
) : AmsFeatureFlagHelper {

    /**
     * The weak reference does not keep the helper alive. Once it has been collected, get() returns
     * null and every getter returns null without looking up an experiment.
     */
    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    override fun getABTestingShopFeaturedGapVariant(): OptimizelyVariation? {
        return featureFlagHelperRef.get()?.getExperimentVariation(
            SHOP_FEATURED_EXPERIMENT_KEY_GAP
        )
    }

    override fun getABTestingShopFeaturedONVariant(): OptimizelyVariation? {
        return featureFlagHelperRef.get()?.getExperimentVariation(
            SHOP_FEATURED_EXPERIMENT_KEY_ON
        )
    }

    override fun getABTestingShopFeaturedBRVariant(): OptimizelyVariation? {
        return featureFlagHelperRef.get()?.getExperimentVariation(
            SHOP_FEATURED_EXPERIMENT_KEY_BR
        )
    }

    override fun getABTestingShopFeaturedATVariant(): OptimizelyVariation? {
        return featureFlagHelperRef.get()?.getExperimentVariation(
            SHOP_FEATURED_EXPERIMENT_KEY_AT
        )
    }
}
