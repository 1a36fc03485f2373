/*
 * Turns wallet screen interactions into calls on one AnalyticsService: taps become events through
 * trackEvent, screen displays become views through trackView, and wallet state such as bonus cash
 * flags and loyalty points is recorded through the persistent-key calls. Many suspend methods
 * first read the cached wallet through the given WalletUseCase. They turn its tier into a
 * loyaltyTierStatus string with getLoyaltyTierStatus and attach it, with a fixed source screen
 * constant, to the event. Overloads that take a tier string skip the cache read and send that
 * string as given. Integer action codes pick the event in the when-based methods, and codes
 * without a branch send nothing.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierTracker
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent.EnrollmentCTA
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent.RewardsEnrollmentTapped
import com.valvirex.velmedex.framework.general.persistentData.PersistentBooleanData
import com.valvirex.velmedex.framework.general.persistentData.PersistentData
import com.valvirex.velmedex.framework.general.persistentData.PersistentData.LoyaltyPointsToNextTierVariable
import com.valvirex.velmedex.framework.general.persistentData.PersistentData.LoyaltyPointsVariable
import com.valvirex.velmedex.framework.general.persistentData.PersistentData.WalletVariables
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.ABTestingExperimentTracked
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.AddBirthdayTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.ApplyCreditCardTappedFromEarnAndRedeem
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.ApplyCreditCardTappedFromMembership
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.AddConvertBonusPointsTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.AddToWalletTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.ConvertExpiredBonusCashToPointsTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.EarnRedeemTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.ExpiredBonusCashConverted
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.LearnMoreQuaterlyBonusTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.MemberExclusiveShowCodeTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.OrganizationSelectedToDonatePoints
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.PointsDonated
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.RewardsShowCodeTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.TrackPointsTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.CommonWalletEvent.WalletMembershipTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.GapCashTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.GapCashViewed
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.ManageCreditCardTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.ManageMyAccountTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.MtlPointsDetailsTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.RewardsSection
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.RewardsTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.SignInTappedWallet
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.SuperCashTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.SuperCashViewed
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.ViewCardPointsTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent.ViewMtlPointsTapped
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletScreen
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletScreen.WalletCardInfoScreenDisplayed
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletScreen.WalletRedeemRewardsScreenDisplayed
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletScreen.WalletScreenDisplayed
import com.valvirex.common.utils.extensions.toCamelCase

/**
 * The class holds no mutable state, so every call stands alone and calls may come in any order.
 * walletSegmentationHelper is used only to total bonus cash when the general wallet variables are
 * recorded.
 */
class WalletEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService,
    private val walletSegmentationHelper: WalletSegmentationHelper
) : WalletEventsAnalytics {

    override fun trackMtlPointsDetailsTapped() {
        trackWalletEvent(MtlPointsDetailsTapped)
    }

    // Action codes: 4 = rewards, 5 = Gap Cash, 6 = Super Cash
    override fun trackRedeemTapped(action: Int) {
        // Only 5 and 6 produce a Viewed event. Code 4 and any other value fall through the when
        // and record nothing.
        when (action) {
            5 -> {
                trackWalletEvent(GapCashViewed)
            }

            6 -> {
                trackWalletEvent(SuperCashViewed)
            }
        }
    }

    override fun trackSignInTappedFromWallet() {
        // The event carries its source screen, here SCREEN_WALLET, which is the string "Wallet".
        trackWalletEvent(SignInTappedWallet(SCREEN_WALLET))
    }

    override fun trackViewCardPointsTapped() {
        trackWalletEvent(ViewCardPointsTapped)
    }

    override fun trackViewMtlPointsTapped() {
        trackWalletEvent(ViewMtlPointsTapped)
    }

    override fun trackMyRewardsAndBonusCashTapped(action: Int) {
        // Each of the three known codes maps to its own Tapped event; for example, action 4 sends
        // RewardsTapped. Any other code sends nothing, because the when has no else branch.
        when (action) {
            5 -> {
                trackWalletEvent(GapCashTapped)
            }

            6 -> {
                trackWalletEvent(SuperCashTapped)
            }

            4 -> {
                trackWalletEvent(RewardsTapped)
            }
        }
    }

    /**
     * Derives all flags from one wallet snapshot and records them together as a single
     * WalletVariables value, so the flags always agree with the same offers list.
     */
    override fun trackWalletGeneralVariables(
        wallet: Wallet,
        isCardHolder: Boolean
    ) {
        //Cash Amount
        val is1PBonusCashAvailable =
            walletSegmentationHelper.calculateCashAmount(wallet.offers, "1") > 0
        // Each flag is true only when the helper's total for its key, "1" or "3", is strictly
        // greater than zero. A total of zero or below leaves the flag false.
        val is3PBonusCashAvailable =
            walletSegmentationHelper.calculateCashAmount(wallet.offers, "3") > 0

        // hasRewards is the OR of the other two: totals of 10 for "1" and 0 for "3" give
        // hasGapCash true, hasSuperCash false and hasRewards true. cardHolderStatus comes from the caller's
        // argument, and hasMtl is copied from the wallet.
        trackWalletPersistentBooleanData(
            WalletVariables(
                cardHolderStatus = isCardHolder,
                hasGapCash = is1PBonusCashAvailable,
                hasRewards = is1PBonusCashAvailable || is3PBonusCashAvailable,
                hasSuperCash = is3PBonusCashAvailable,
                hasMtl = wallet.isLoyaltyMember
            )
        )
    }

    override fun trackBackButtonTappedFromRewards(action: Int) {
        // Codes 4, 5 and 6 all send the same BackButtonTapped event, so the code only decides
        // whether anything is sent. Any other value sends nothing.
        when (action) {
            5 -> {
                trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
            }

            6 -> {
                trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
            }

            4 -> {
                trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
            }
        }
    }

    /**
     * Sends the same BackButtonTapped event as the rewards variant, with no action code to check.
     */
    override fun trackBackButtonTappedFromCardPoints() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromPointsDetails() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    /**
     * pageType and pageName pass unchanged into the screen object, which goes to trackView rather
     * than trackEvent.
     */
    override fun trackWalletScreenDisplayed(
        pageType: String,
        pageName: String
    ) {
        trackWalletScreen(
            WalletScreenDisplayed(
                pageType,
                pageName
            )
        )
    }

    override fun trackWalletRewardsScreenDisplayed(
        pageType: String,
        pageName: String
    ) {
        trackWalletScreen(
            WalletRedeemRewardsScreenDisplayed(
                pageType,
                pageName
            )
        )
    }

    /**
     * Unlike the other two screen methods, this one takes no page names and sends
     * WalletCardInfoScreenDisplayed as a fixed object.
     */
    override fun trackWalletCreditCardPointsScreenDisplayed() {
        trackWalletScreen(WalletCardInfoScreenDisplayed)
    }

    /**
     * Reads the cached wallet before building the event, so the tier reflects what the cache holds
     * at tap time. If the wallet or any link down to its tier is null, the event is still sent
     * with "unknown". The source screen is SCREEN_WALLET_ADD_TO_WALLET, not SCREEN_WALLET.
     */
    override suspend fun trackAddToWalledTapped(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            AddToWalletTapped(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET_ADD_TO_WALLET
            )
        )
    }

    override suspend fun trackManageMyAccountTapped() {
        // Both values are constants: screen is "Wallet" and cardholderStates is
        // CARDHOLDER_STATE_DEFAULT, "Unknown". No wallet is read here.
        trackWalletEvent(
            ManageMyAccountTapped(
                screen = SCREEN_WALLET,
                cardholderStates = WalletEventsAnalyticsImpl.CARDHOLDER_STATE_DEFAULT
            ),
        )
    }

    override suspend fun trackManageCreditCardTapped() {
        trackWalletEvent(
            ManageCreditCardTapped(
                screen = SCREEN_WALLET,
                cardholderStates = WalletEventsAnalyticsImpl.CARDHOLDER_STATE_DEFAULT
            )
        )
    }

    /**
     * Sends a MiscellaneousEvent rather than a WalletEvent. It carries the caller's EnrollmentCTA
     * as rewardsEnrollmentEquity next to the cached tier.
     */
    override suspend fun trackRewardsEnrollTapped(
        walletUseCase: WalletUseCase,
        enrollmentCTA: EnrollmentCTA
    ) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackMiscellaneousEvent(
            RewardsEnrollmentTapped(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                rewardsEnrollmentEquity = enrollmentCTA,
                screen = SCREEN_WALLET
            )
        )
    }

    override suspend fun trackLearnMoreQuarterlyBonusTapped(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            LearnMoreQuaterlyBonusTapped(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET_POINTS
            )
        )
    }

    /**
     * Sends the same event as the overload above, but the caller supplies the tier. No cache read
     * or toCamelCase conversion happens, and the string is sent exactly as given.
     */
    override suspend fun trackLearnMoreQuarterlyBonusTapped(loyaltyTier: String) {
        trackWalletEvent(
            LearnMoreQuaterlyBonusTapped(
                loyaltyTierStatus = loyaltyTier,
                screen = SCREEN_WALLET_POINTS
            )
        )
    }

    override suspend fun trackRewardsShowCodeTapped(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            RewardsShowCodeTapped(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET
            )
        )
    }

    /**
     * The two donation events, choosing an organization and completing the donation, are tagged
     * with SCREEN_WALLET_POINTS. The bonus cash conversion events below use SCREEN_WALLET.
     */
    override suspend fun trackDonationPointsTapped(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            OrganizationSelectedToDonatePoints(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET_POINTS
            )
        )
    }

    override suspend fun trackPointsDonated(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            PointsDonated(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET_POINTS
            )
        )
    }

    /**
     * The tap and the completed conversion are separate events, and each reads the cache on its
     * own. If the cache changes between the two calls, their tiers can differ.
     */
    override suspend fun trackConvertExpiredCashToPointsTapped(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            ConvertExpiredBonusCashToPointsTapped(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET
            )
        )
    }

    override suspend fun trackExpiredBonusCashConverted(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            ExpiredBonusCashConverted(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET
            )
        )
    }

    override suspend fun trackAddToConvertPointsTapped(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            AddConvertBonusPointsTapped(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET
            )
        )
    }

    override suspend fun trackMemberShowCodeTapped(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        trackWalletEvent(
            MemberExclusiveShowCodeTapped(
                loyaltyTierStatus = getLoyaltyTierStatus(wallet),
                screen = SCREEN_WALLET
            )
        )
    }

    /**
     * Reads the cache and resolves the tier once, then dispatches on the section to one of three
     * private senders, all tagged SCREEN_WALLET. For example, TrackPointsSection sends
     * TrackPointsTapped.
     */
    override suspend fun trackRewardsSectionTapped(
        walletUseCase: WalletUseCase,
        rewardsSection: RewardsSection
    ) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        val loyaltyTierStatus = getLoyaltyTierStatus(wallet)
        when (rewardsSection) {
            RewardsSection.EarnRedeemSection -> trackEarnRedeemTapped(loyaltyTierStatus)
            RewardsSection.MembershipSection -> trackMembershipTapped(loyaltyTierStatus)
            RewardsSection.TrackPointsSection -> trackPointsTapped(loyaltyTierStatus)
        }
    }

    /**
     * This sender and the two below take the tier already resolved by trackRewardsSectionTapped
     * and differ only in event type.
     */
    private fun trackEarnRedeemTapped(loyaltyTierStatus: String) {
        trackWalletEvent(
            EarnRedeemTapped(
                loyaltyTierStatus = loyaltyTierStatus,
                screen = SCREEN_WALLET
            )
        )
    }

    private fun trackMembershipTapped(loyaltyTierStatus: String) {
        trackWalletEvent(
            WalletMembershipTapped(
                loyaltyTierStatus = loyaltyTierStatus,
                screen = SCREEN_WALLET
            )
        )
    }

    private fun trackPointsTapped(loyaltyTierStatus: String) {
        trackWalletEvent(
            TrackPointsTapped(
                loyaltyTierStatus = loyaltyTierStatus,
                screen = SCREEN_WALLET

            )
        )
    }

    /**
     * Sends only the source screen "Wallet My points and Rewards"; no tier is attached to this
     * event.
     */
    override suspend fun trackBirthdayTapped() {
        trackWalletEvent(AddBirthdayTapped(SCREEN_WALLET_POINTS))
    }

    /**
     * screen becomes "Wallet:Membership" through the SCREEN_WALLET_MEMBERSHIP template,
     * and cardholderStates is always "Generic".
     */
    override suspend fun trackApplyCreditCardTapped(walletUseCase: WalletUseCase) {
        val wallet = getInfoWalletFromCache(walletUseCase)
        val loyaltyTierStatus = getLoyaltyTierStatus(wallet)
        trackWalletEvent(
            ApplyCreditCardTappedFromMembership(
                screen = SCREEN_WALLET_MEMBERSHIP,
                cardholderStates = CARDHOLDER_STATE_GENERIC,
                loyaltyTierStatus = loyaltyTierStatus,
            )
        )
    }

    /**
     * Same event as the overload above, with the caller's tier string used as is instead of a
     * cache read.
     */
    override suspend fun trackApplyCreditCardTapped(loyaltyTier: String) {
        trackWalletEvent(
            ApplyCreditCardTappedFromMembership(
                screen = SCREEN_WALLET_MEMBERSHIP,
                cardholderStates = CARDHOLDER_STATE_GENERIC,
                loyaltyTierStatus = loyaltyTier,
            )
        )
    }


    /**
     * Uses the earn-and-redeem referrer "Wallet:Earnandredeem", a fixed creditCardEquityApp label and
     * the caller's brand string. No tier is sent with this event.
     */
    override suspend fun trackCreditCardTappedBarclays(brand: String) {
        trackWalletEvent(
            ApplyCreditCardTappedFromEarnAndRedeem(
                screen = SCREEN_WALLET_EARN_AND_REDEEM,
                cardholderStates = CARDHOLDER_STATE_GENERIC,
                creditCardEquityApp = "Wallet-Apply Now",
                brandApp = brand
            )
        )
    }

    /**
     * Forwards the experiment string unchanged inside a wallet event.
     */
    override fun trackABTestingExperiment(abTestingVar: String) {
        trackWalletEvent(ABTestingExperimentTracked(abTestingVar))
    }

    /**
     * Records loyalty points through the persistent key-value call, not as an event. The caller
     * passes the points already formatted as a string.
     */
    override fun trackLoyaltyPointsApp(loyaltyPoints: String) {
        trackWalletPersistentData(
            LoyaltyPointsVariable(
                loyaltyPoints
            )
        )
    }

    /**
     * Records the points left to the next tier only for card holders whose tier is not "ICON".
     * When isCardHolder is false or the tier is "ICON", nothing is recorded.
     */
    override fun trackLoyaltyPointsToNextTierIfApplies(
        tierTracker: MultiTenderLoyaltyTierTracker
    ) {
        // A null goalPoints, currentPoints or isCardHolder returns early, and nothing is recorded.
        val goalPoints = tierTracker.goalPoints ?: return
        val currentPoints = tierTracker.currentPoints ?: return
        // Worked example: goalPoints 5000 and currentPoints 3200 give 1800, which is recorded as
        // the string "1800" if the holder check below passes.
        val pointsToNextTier = goalPoints - currentPoints
        val isCardHolder = tierTracker.isCardHolder ?: return
        if (isCardHolder && tierTracker.tier != "ICON") {
            trackWalletPersistentData(
                LoyaltyPointsToNextTierVariable(pointsToNextTier.toString())
            )
        }
    }

    /**
     * Suspends on the use case's cached wallet read. Every wallet-based tracking method above goes
     * through this one path.
     */
    private suspend fun getInfoWalletFromCache(walletUseCase: WalletUseCase) =
        walletUseCase.getWalletFromCacheSuspend()

    /**
     * Walks mtl, tierStatus and tier with safe calls. A null wallet or a null at any step yields
     * "unknown"; otherwise the tier string is passed through toCamelCase.
     */
    private fun getLoyaltyTierStatus(wallet: Wallet?) =
        wallet?.mtl?.tierStatus?.tier?.toCamelCase() ?: "unknown"

    /**
     * The two persistent helpers differ only in which service call they make: boolean flags use
     * the boolean variant, and string values use the plain key-value one.
     */
    private fun trackWalletPersistentBooleanData(persistentBooleanData: PersistentBooleanData) =
        analyticsService.recordPersistentKeyBooleanValueToAppLifecycle(persistentBooleanData)

    private fun trackWalletPersistentData(persistentData: PersistentData) =
        analyticsService.recordPersistentKeyValueToAppLifecycle(persistentData)

    /**
     * This helper and trackMiscellaneousEvent end in the same trackEvent call and differ only in
     * the event type they accept.
     */
    private fun trackWalletEvent(walletEvent: WalletEvent) =
        analyticsService.trackEvent(walletEvent)

    private fun trackMiscellaneousEvent(event: MiscellaneousEvent) =
        analyticsService.trackEvent(event)

    /**
     * Screens go to trackView, which keeps them apart from the tap events sent through trackEvent.
     */
    private fun trackWalletScreen(screen: WalletScreen) =
        analyticsService.trackView(screen)

    /**
     * SCREEN_WALLET_MEMBERSHIP and SCREEN_WALLET_EARN_AND_REDEEM are built from SCREEN_WALLET at
     * compile time and resolve to "Wallet:Membership" and "Wallet:Earnandredeem". Changing
     * SCREEN_WALLET therefore changes both of them and every event tagged with "Wallet".
     */
    companion object {
        const val CARDHOLDER_STATE_DEFAULT = "Unknown"
        const val CARDHOLDER_STATE_PRE_APPROVED = "PreApproved"
        const val CARDHOLDER_STATE_GENERIC = "Generic"
        const val SCREEN_WALLET = "Wallet"
        const val SCREEN_WALLET_MEMBERSHIP = "${SCREEN_WALLET}:Membership"
        const val SCREEN_WALLET_POINTS = "Wallet My points and Rewards"
        const val SCREEN_WALLET_EARN_AND_REDEEM = "${SCREEN_WALLET}:Earnandredeem"
        const val SCREEN_WALLET_ADD_TO_WALLET = "Wallet Add card"
    }
}
