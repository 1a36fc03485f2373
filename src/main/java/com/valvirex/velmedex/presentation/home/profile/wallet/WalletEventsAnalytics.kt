/*
 * Declares the wallet screen's analytics calls, covering screen views, taps, back presses and
 * loyalty values. Events built only from their arguments are plain functions. Those that take a
 * WalletUseCase, and several others, are suspend functions and must be called from a coroutine. An
 * implementation receives the use case on every call rather than holding one.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierTracker
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent

interface WalletEventsAnalytics {

    fun trackWalletScreenDisplayed(pageType: String, pageName: String)

    fun trackWalletCreditCardPointsScreenDisplayed()

    fun trackWalletRewardsScreenDisplayed(pageType: String, pageName: String)

    fun trackABTestingExperiment(abTestingVar: String)

    suspend fun trackMemberShowCodeTapped(walletUseCase: WalletUseCase)

    suspend fun trackRewardsShowCodeTapped(walletUseCase: WalletUseCase)

    suspend fun trackPointsDonated(walletUseCase: WalletUseCase)

    suspend fun trackApplyCreditCardTapped(walletUseCase: WalletUseCase)

    /**
     * The section being tapped arrives as a WalletEvent.RewardsSection value, alongside the use
     * case.
     */
    suspend fun trackRewardsSectionTapped(
        walletUseCase: WalletUseCase,
        rewardsSection: WalletEvent.RewardsSection
    )

    suspend fun trackLearnMoreQuarterlyBonusTapped(walletUseCase: WalletUseCase)

    suspend fun trackAddToConvertPointsTapped(walletUseCase: WalletUseCase)

    suspend fun trackAddToWalledTapped(walletUseCase: WalletUseCase)

    suspend fun trackExpiredBonusCashConverted(walletUseCase: WalletUseCase)

    suspend fun trackConvertExpiredCashToPointsTapped(walletUseCase: WalletUseCase)

    suspend fun trackDonationPointsTapped(walletUseCase: WalletUseCase)

    fun trackBackButtonTappedFromRewards(action: Int)

    suspend fun trackRewardsEnrollTapped(
        walletUseCase: WalletUseCase,
        enrollmentCTA: MiscellaneousEvent.EnrollmentCTA
    )

    fun trackRedeemTapped(action: Int)

    /**
     * Overload of the WalletUseCase version that takes the loyalty tier directly as a string. Both
     * versions are suspend. Calls are resolved by argument type, so passing a String selects this
     * one.
     */
    suspend fun trackApplyCreditCardTapped(loyaltyTier: String)

    suspend fun trackLearnMoreQuarterlyBonusTapped(loyaltyTier: String)

    suspend fun trackManageCreditCardTapped()

    fun trackMyRewardsAndBonusCashTapped(action: Int)

    fun trackSignInTappedFromWallet()

    /**
     * wallet is nullable, so implementations must handle calls made before a wallet is available.
     */
    fun trackWalletGeneralVariables(wallet: Wallet, isCardHolder: Boolean)

    fun trackBackButtonTappedFromPointsDetails()

    fun trackBackButtonTappedFromCardPoints()

    fun trackLoyaltyPointsApp(loyaltyPoints: String)

    fun trackViewMtlPointsTapped()

    fun trackLoyaltyPointsToNextTierIfApplies(tierTracker: MultiTenderLoyaltyTierTracker)

    suspend fun trackBirthdayTapped()

    fun trackMtlPointsDetailsTapped()

    suspend fun trackCreditCardTappedBarclays(brand: String)

    suspend fun trackManageMyAccountTapped()

    fun trackViewCardPointsTapped()

}
