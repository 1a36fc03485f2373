/*
 * Answers wallet feature flag questions by passing them to a weakly held FeatureFlagHelper. Once
 * that helper has been collected, every answer becomes false or null. Savings calculator lookups
 * first check their own flag. They then read a string variable whose key is the brand short name
 * plus a suffix, sending the current date as an attribute.
 */
package com.valvirex.velmedex.framework.profile.wallet

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.common.utils.extensions.timestampToDateFormat
import java.lang.ref.WeakReference
import java.util.Date

internal class WalletFeatureFlagsHelperImpl(
    featureFlagHelper: FeatureFlagHelper,
) : WalletFeatureFlagsHelper {

    /**
     * Held weakly: if nothing else keeps the helper alive, every lookup falls back to false or
     * null.
     */
    private val featureFlagHelperRef: WeakReference<FeatureFlagHelper> =
        WeakReference(featureFlagHelper)

    override val isSavingsCalculatorEnabled: Boolean
        get() {
            return isFeatureEnabledForCurrentAttributes(ENABLE_SAVINGS_CALCULATOR)
        }

    override fun getSavingsCalculatorPercentage(currentBrandShortName: String): String? {

        // The percentage is fetched only while the calculator flag is on; otherwise null comes
        // back without reading the variable.
        return if (isSavingsCalculatorEnabled) {
            getFeatureString(
                ENABLE_SAVINGS_CALCULATOR,
                currentBrandShortName + PERCENTAGE_KEY,
                getUserCurrentDateMap()
            )
        } else null
    }

    override fun getSavingsCalculatorEndDate(currentBrandShortName: String): String? {
        // Gated by its own flag rather than the calculator flag, so an end date can come back
        // while the calculator is off.
        val isSavingsCalculatorEndDateEnabled =
            isFeatureEnabledForCurrentAttributes(END_DATE_SAVINGS_CALCULATOR_ENABLED)

        return if (isSavingsCalculatorEndDateEnabled) {
            getFeatureString(
                END_DATE_SAVINGS_CALCULATOR_ENABLED,
                currentBrandShortName + END_DATE_KEY,
                getUserCurrentDateMap()
            )
        } else null
    }

    private fun isFeatureEnabledForCurrentAttributes(key: String): Boolean {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(key) ?: false
    }

    private fun getFeatureString(
        feature: String,
        variableKey: String,
        attributes: Map<String, String>
    ): String? {
        return featureFlagHelperRef.get()?.getFeatureVariableString(
            feature,
            variableKey,
            attributes
        )
    }

    private fun getUserCurrentDateMap(): Map<String, String> {
        // Rebuilt on every call from the device clock, formatted with the yyyy.M.dd pattern, which
        // gives no leading zero on the month.
        return mapOf(
            USER_CURRENT_DATE to Date().time.timestampToDateFormat(
                CURRENT_DATE_OPTIMIZELY_FORMAT
            )
        )
    }

    /**
     * True when the flag with this key is enabled; false if it is off or the helper is gone.
     */
    override val isBarclaysDigitalServicingDisabled: Boolean
        get() = isFeatureEnabledForCurrentAttributes(BARCLAYS_DIGITAL_SERVICING_DISABLED)

    override val isBarclaysCardAcquisitionDisabled: Boolean
        get() = isFeatureEnabledForCurrentAttributes(BARCLAYS_CARD_ACQUISITION_DISABLED)

    override fun isApplyNowEnabled(): Boolean =
        isFeatureEnabledForCurrentAttributes(APPLY_NOW_ENABLED)

    override fun isAuthCheckEnabled(): Boolean =
        isFeatureEnabledForCurrentAttributes(APPLY_NOW_AUTH_CHECK_ENABLED)

    override fun isBirthdayBonusEnabled(): Boolean =
        isFeatureEnabledForCurrentAttributes(BIRTHDAY_BONUS_ENABLED)

    // On unless the disable flag is set.
    override fun isQuarterlyFamilyBonusEnabled(): Boolean =
        !isFeatureEnabledForCurrentAttributes(QUARTERLY_FAMILY_BONUS_DISABLED)

    override fun isRewardsFeatureEnabled(): Boolean =
        isFeatureEnabledForCurrentAttributes(REWARDS_FEATURE_ENABLED)

    override fun isCoreFamilyBrandsEnabled(): Boolean =
        isFeatureEnabledForCurrentAttributes(CORE_FAMILY_BRANDS_ENABLED)

    override fun isBirthdayOfferDatesHidden(): Boolean =
        isFeatureEnabledForCurrentAttributes(BIRTHDAY_BONUS_DATES_HIDDEN)
}
