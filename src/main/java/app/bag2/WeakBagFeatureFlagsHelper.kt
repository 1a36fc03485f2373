/*
 * Answers bag feature-flag queries by asking an ExperimentService that it holds only weakly, so
 * each getter reads the flag again on every access. When the service has been collected, boolean
 * flags fall back to false and variation flags to null. Flags come from key checks, feature
 * checks, feature decisions, and experiment values compared against fixed strings.
 */
package app.bag2

import app.abtesting.AbTestingVariation
import app.experiment.ExperimentService
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.model.TruncatedMessageVariation
import java.lang.ref.WeakReference

/**
 * Reads the bag feature flags through a weak reference to the flag helper.
 */
class WeakBagFeatureFlagsHelper(featureFlagHelper: ExperimentService) : BagFeatureFlagsHelper {
    /**
     * A weak reference does not keep the service alive, and get() returns null once the service
     * has been collected.
     */
    private val featureFlagHelperRef: WeakReference<ExperimentService> =
        WeakReference(featureFlagHelper)

    override val isGatedProductsExperienceEnabled: Boolean
        get() = featureFlagHelperRef.get()?.isKeyEnabled("gated_products_experience") ?: false

    override val isChooseYourOwnSaleDayEnabled: Boolean
        get() = featureFlagHelperRef.get()?.hasFeature("choose_your_own_sale_day") ?: false

    override val isCartRefreshRequired: Boolean
        get() = featureFlagHelperRef.get()?.isKeyEnabled("isCartRefreshRequired") ?: false

    override val isSignInCTAOrderSummaryEnabled: Boolean
        get() {
            val signInCTAOrderSummaryAA = featureFlagHelperRef.get()?.getExperimentValue("sign_in_cta_in_order_summary")
            // Only the exact challenger value gives true; the control value, any other value, or a
            // missing service all give false.
            return !(signInCTAOrderSummaryAA == "sign_in_cta_order_summary_control") &&
                    signInCTAOrderSummaryAA == "sign_in_cta_order_summary_challenger"
        }

    override val isOOSFindSimilarBagEnabled: Boolean
        get() {
            val isOOSFindSimilarBagEnabled =
                featureFlagHelperRef.get()?.getExperimentValue("oos_find_similar_bag")
            // Same rule as above: true only for "challenger_oos_find_similar".
            return !(isOOSFindSimilarBagEnabled == "control") &&
                    isOOSFindSimilarBagEnabled == "challenger_oos_find_similar"
        }

    override val isDralatixMenuOptionEnabled: Boolean
        get() = featureFlagHelperRef.get()?.hasFeature("dralatix_enablement_in_bag") ?: false

    override val acceleratedCheckoutABTestingVariation: AbTestingVariation?
        get() = featureFlagHelperRef.get()?.getFeatureDecision("accelerated_checkout")

    override val acceleratedCheckoutAATestingVariation: AbTestingVariation?
        get() = featureFlagHelperRef.get()?.getFeatureDecision("accelerate_checkout_aa_test")

    /**
     * A null service or a null experiment value skips fromKey and yields null; otherwise fromKey
     * decides the variation.
     */
    override val truncatedMessageTenderShiftVariation: TruncatedMessageVariation?
        get() = featureFlagHelperRef.get()
            ?.getExperimentValue("truncated_message_on_bag")
            ?.let { TruncatedMessageVariation.fromKey(it) }

    override val isFavoritesListEnabled: Boolean
        get() = featureFlagHelperRef.get()?.hasFeature("favorites_list") ?: false
}
