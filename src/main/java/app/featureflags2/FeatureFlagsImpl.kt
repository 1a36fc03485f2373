/*
 * Answers wallet feature-flag questions by looking up named keys on an experiment service held
 * through a weak reference. Each property asks the service again on every read, so the values
 * follow the service's current answers.
 */
package app.featureflags2

import app.experiment.ExperimentService
import java.lang.ref.WeakReference

class FeatureFlagsImpl(featureFlagHelper: ExperimentService) : WalletFeatureFlags {

    /**
     * Because the reference is weak, it does not keep the service alive, and once the service is
     * collected every lookup sees null.
     */
    private val featureFlagHelperRef: WeakReference<ExperimentService> = WeakReference(featureFlagHelper)

    /**
     * Returns false when the service is gone or reports that the key is absent.
     */
    private fun isFlagEnabled(key: String) =
        featureFlagHelperRef.get()?.hasFeature(key) ?: false

    override val isSavingsCalculatorEnabled get() = isFlagEnabled("savingsCalculatorEnabled")

    override val isBirthdayBonusEnabled get() = isFlagEnabled("enableBirthdayBonus")

    /**
     * This flag is inverted: the bonus counts as enabled unless the disabling key is present,
     * including when the service is gone.
     */
    override val isQuarterlyFamilyBonusEnabled get() = !isFlagEnabled("disableQuarterlyFamilyBonus")

    override val shouldUpdateRewardsContent get() = isFlagEnabled("shouldUpdateRewardsContent")

    override val isEZEnrollEnabled: Boolean
        get() = isFlagEnabled("eZEnrollEnabled")

    override val isBirthdayBonusDatesHidden: Boolean
        get() = isFlagEnabled("hideBirthdayBonusDates")

    override val isAutomaticPaymentEnabled: Boolean
        get() = isFlagEnabled("automaticPaymentEnabled")

    override val isPrefillCardApplicationEnabled: Boolean
        get() = isFlagEnabled("prefillCardApplicationEnabled")
    /**
     * Uses the same false-on-missing-service fallback as isFlagEnabled, written inline.
     */
    override val isOfferPlacementsDisabled: Boolean
        get() = featureFlagHelperRef.get()?.hasFeature("barclaysOfferPlacementsDisabled") ?: false
}
