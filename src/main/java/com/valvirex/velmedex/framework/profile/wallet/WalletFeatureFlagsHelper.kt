/*
 * Declares read-only wallet feature switches and per-brand savings calculator lookups, each
 * nullable result keyed by a brand short name.
 */
package com.valvirex.velmedex.framework.profile.wallet

interface WalletFeatureFlagsHelper {
    val isSavingsCalculatorEnabled: Boolean

    val isBarclaysDigitalServicingDisabled: Boolean

    val isBarclaysCardAcquisitionDisabled: Boolean

    fun getSavingsCalculatorPercentage(currentBrandShortName: String): String?

    fun getSavingsCalculatorEndDate(currentBrandShortName: String): String?

    fun isApplyNowEnabled(): Boolean

    fun isAuthCheckEnabled(): Boolean

    fun isBirthdayBonusEnabled(): Boolean

    fun isQuarterlyFamilyBonusEnabled(): Boolean

    fun isRewardsFeatureEnabled(): Boolean

    fun isCoreFamilyBrandsEnabled(): Boolean

    fun isBirthdayOfferDatesHidden(): Boolean
}
