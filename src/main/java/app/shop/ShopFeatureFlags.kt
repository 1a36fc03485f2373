/*
 * Looks up four shop-featured experiment variations by fixed experiment keys from an
 * ExperimentService that is held only weakly. Every getter returns null once the service has been
 * garbage-collected.
 */
package app.shop

import app.experiment.ExperimentService
import com.valvirex.velmedex.domain.utils.OptimizelyVariation
import java.lang.ref.WeakReference

class ShopFeatureFlags(
    featureFlagHelper: ExperimentService
) {

    /**
     * The weak reference does not keep the service alive, so something else must hold a strong
     * reference to it.
     */
    private val featureFlagHelper: WeakReference<ExperimentService> =
            WeakReference(featureFlagHelper)

    fun getShopFeaturedAtVariation(): OptimizelyVariation? {
        return featureFlagHelper.get()?.getVariation("ab_test_shop_featured_at")
    }

    fun getShopFeaturedBrVariation(): OptimizelyVariation? {
        return featureFlagHelper.get()?.getVariation("ab_test_shop_featured_br")
    }

    fun getShopFeaturedGapVariation(): OptimizelyVariation? {
        return featureFlagHelper.get()?.getVariation("ab_test_shop_featured_gap")
    }

    fun getShopFeaturedOnVariation(): OptimizelyVariation? {
        return featureFlagHelper.get()?.getVariation("ab_test_shop_featured_on")
    }
}
