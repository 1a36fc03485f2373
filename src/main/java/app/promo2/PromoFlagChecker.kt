/*
 * Reads the promo prominence flag from an experiment service held only weakly; once that service
 * is collected, the flag reads as false.
 */
package app.promo2

import app.experiment.ExperimentService
import java.lang.ref.WeakReference

class PromoFlagChecker(featureFlagHelper: ExperimentService) {
    private val featureFlagHelperRef: WeakReference<ExperimentService> = WeakReference(featureFlagHelper)

    fun isPromoProminenceEnabled(): Boolean = isFlagEnabled("promo_prominence_enabled")

    private fun isFlagEnabled(key: String): Boolean = featureFlagHelperRef.get()?.hasFeature(key) ?: false
}
