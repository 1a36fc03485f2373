/*
 * Answers feature-flag checks by asking an ExperimentService that is held only through a weak
 * reference. Once that service has been collected, every check returns false.
 */
package app.tracking

import app.experiment.ExperimentService
import java.lang.ref.WeakReference

class FeatureFlagGate(featureFlagHelper: ExperimentService) : FeatureFlags {

    /**
     * The gate does not keep the service alive; it only reads it while some other owner still
     * holds it.
     */
    private val featureHelperRef = WeakReference(featureFlagHelper)

    override fun isPaypalEnabled(): Boolean {
        return featureHelperRef.get()?.hasFeature("paypalConfiguration") == true
    }

    /**
     * Only the value savings_breakdown turns this on; savings_and_rewards, any other value, null
     * or a collected service all give false.
     */
    override fun isSavingsBreakdownEnabled(): Boolean =
        when (featureHelperRef.get()?.getExperimentValue("order_summary_savings_breakdown")) {
            "savings_breakdown" -> true
            "savings_and_rewards" -> false
            else -> false
        }

    /**
     * This check is not on FeatureFlags, so callers need a FeatureFlagGate reference to use it.
     */
    fun isUpsAccessPointPickupEnabled(): Boolean =
        featureHelperRef.get()?.hasFeature("enable_ups_access_point_pickup") == true
}
