/*
 * Turns wallet screen actions into analytics calls on one AnalyticsTracker and keeps no state
 * besides that tracker. Tier-aware methods suspend to read the wallet through WalletUseCase,
 * reduce it to a title-cased tier name, and send a typed event with a fixed page name through
 * trackEvent. Integer action codes pass through when blocks, and codes that match no branch send
 * nothing. Page views go to trackView. trackWalletSnapshot turns wallet totals into string flags
 * and stores them with storePersistentData instead of sending a one-off event.
 */
package app.wallet4

import app.analytics11.AnalyticsTracker
import app.enrollment.EnrollmentEvent
import app.ext.toTitleCase
import app.variables.UserVariables
import app.wallet2.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import io.AnalyticsEvent
import io.ScreenEvent

class WalletEventsAnalyticsImpl(
    private val analyticsService: AnalyticsTracker,
) : WalletActionHandler {
    /**
     * Delegates to getWalletFromCache on the use case the caller passes in, so every tier-aware
     * method must run inside a coroutine.
     */
    private suspend fun fetchWallet(walletUseCase: WalletUseCase): Wallet = walletUseCase.getWalletFromCache()

    /**
     * Walks mtl, tierStatus and tier with safe calls, and a null at any link yields "unknown".
     * toTitleCase runs only when a tier string exists, so a wallet whose tierStatus is null
     * reports "unknown".
     */
    private fun tierName(wallet: Wallet?): String = wallet?.mtl?.tierStatus?.tier?.toTitleCase() ?: "unknown"

    /**
     * Sends wallet-related analytics events.
     *
     * @param walletEvent The analytics event to track.
     */
    private fun sendWalletEvent(walletEvent: AnalyticsEvent) {
        analyticsService.trackEvent(walletEvent)
    }

    /**
     * Uses the same trackEvent entry point as wallet events, but for enrollment event types.
     */
    private fun sendEnrollmentEvent(event: EnrollmentEvent) {
        analyticsService.trackEvent(event)
    }

    /**
     * Stores values as user variables on the tracker rather than recording a single event, which
     * is how the snapshot flags below are kept.
     */
    private fun sendPersistentData(persistentData: UserVariables) {
        analyticsService.storePersistentData(persistentData)
    }

    private fun sendScreenEvent(screenEvent: ScreenEvent) {
        analyticsService.trackView(screenEvent)
    }

    /**
     * Reached from the FALLBACK_VARIANT branch of trackRewardsSectionTapped, and sends
     * TrackPointsTapped with the tier already computed there.
     */
    private fun trackMembershipTier(loyaltyTier: String) {
        val wallet =
            AnalyticsEvent.LoyaltyEvent.TrackPointsTapped(
                tierName = loyaltyTier,
                pageName = "Wallet",
            )
        sendWalletEvent(wallet)
    }

    /**
     * Reached from the DEFAULT_VARIANT branch, and sends EarnRedeemTapped.
     */
    private fun trackPointsTier(loyaltyTier: String) {
        val wallet =
            AnalyticsEvent.LoyaltyEvent.EarnRedeemTapped(
                tierName = loyaltyTier,
                pageName = "Wallet",
            )
        sendWalletEvent(wallet)
    }

    /**
     * Reached from the ALTERNATE_VARIANT branch, and sends WalletMembershipTapped.
     */
    private fun trackCashTier(loyaltyTier: String) {
        val wallet =
            AnalyticsEvent.LoyaltyEvent.WalletMembershipTapped(
                tierName = loyaltyTier,
                pageName = "Wallet",
            )
        sendWalletEvent(wallet)
    }

    /**
     * Needs no wallet lookup, so it carries no tier and can stay non-suspending.
     */
    override fun showSignInPrompt() {
        sendWalletEvent(AnalyticsEvent.SignInTappedWallet(pageName = "Wallet"))
    }

    /**
     * Fetches the wallet, then the tier, then sends the event, and the methods below repeat this
     * order. This one and a few others use the page name "Wallet My points and Rewards", while the
     * rest use "Wallet".
     */
    override suspend fun trackPointsDonated(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        sendWalletEvent(
            AnalyticsEvent.LoyaltyEvent.PointsDonated(
                tierName = loyaltyTier,
                pageName = "Wallet My points and Rewards",
            ),
        )
    }

    /**
     * Copies brand unchanged into brandname next to fixed page, card type and CTA values, and it
     * suspends without reading the wallet.
     */
    override suspend fun loadBrandOffers(brand: String) {
        val wallet =
            AnalyticsEvent.ApplyCreditCardTappedFromEarnAndRedeem(
                pageName = "Wallet:Earnandredeem",
                cardType = "Generic",
                ctaName = "Wallet-Apply Now",
                brandname = brand,
            )
        sendWalletEvent(wallet)
    }

    /**
     * Public but not an override, so it is reachable only through this concrete type.
     */
    suspend fun trackLearnMoreQuarterlyBonusTapped(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        sendWalletEvent(
            AnalyticsEvent.LoyaltyEvent.LearnMoreQuaterlyBonusTapped(
                tierName = loyaltyTier,
                pageName = "Wallet My points and Rewards",
            ),
        )
    }

    override suspend fun trackExpiredBonusCashConverted(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        sendWalletEvent(
            AnalyticsEvent.LoyaltyEvent.ExpiredBonusCashConverted(
                tierName = loyaltyTier,
                pageName = "Wallet",
            ),
        )
    }

    override suspend fun trackMemberShowCodeTapped(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        sendWalletEvent(
            AnalyticsEvent.LoyaltyEvent.MemberExclusiveShowCodeTapped(
                tierName = loyaltyTier,
                pageName = "Wallet",
            ),
        )
    }

    override suspend fun trackDonationPointsTapped(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        sendWalletEvent(
            AnalyticsEvent.LoyaltyEvent.OrganizationSelectedToDonatePoints(
                tierName = loyaltyTier,
                pageName = "Wallet My points and Rewards",
            ),
        )
    }

    override suspend fun trackRewardsShowCodeTapped(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        sendWalletEvent(
            AnalyticsEvent.LoyaltyEvent.RedeemRewardsTapped(
                tierName = loyaltyTier,
                pageName = "Wallet",
            ),
        )
    }

    override suspend fun trackAddToConvertPointsTapped(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        sendWalletEvent(
            AnalyticsEvent.LoyaltyEvent.AddConvertBonusPointsTapped(
                tierName = loyaltyTier,
                pageName = "Wallet",
            ),
        )
    }

    override suspend fun trackConvertExpiredCashToPointsTapped(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        sendWalletEvent(
            AnalyticsEvent.LoyaltyEvent.ConvertExpiredBonusCashToPointsTapped(
                tierName = loyaltyTier,
                pageName = "Wallet",
            ),
        )
    }

    /**
     * Sends a single AddBirthdayTapped event with a fixed page name and loads nothing.
     */
    override suspend fun fetchOffers() {
        sendWalletEvent(
            AnalyticsEvent.AddBirthdayTapped(pageName = "Wallet My points and Rewards"),
        )
    }

    /**
     * Only codes 5 and 6 map to events. Any other code, for example 4, falls through the when and
     * tracks nothing.
     */
    override fun trackBannerClick(action: Int) {
        when (action) {
            5 -> {
                sendWalletEvent(
                    AnalyticsEvent.GapCashViewed,
                )
            }

            6 -> {
                sendWalletEvent(
                    AnalyticsEvent.SupercashViewed,
                )
            }
        }
    }

    /**
     * Codes 4, 5 and 6 each send the same BackButtonTappedEvent, and every other code sends
     * nothing.
     */
    override fun trackCardClick(action: Int) {
        when (action) {
            4 -> {
                sendEnrollmentEvent(
                    EnrollmentEvent.BackButtonTappedEvent,
                )
            }

            5 -> {
                sendEnrollmentEvent(
                    EnrollmentEvent.BackButtonTappedEvent,
                )
            }

            6 -> {
                sendEnrollmentEvent(
                    EnrollmentEvent.BackButtonTappedEvent,
                )
            }
        }
    }

    /**
     * Code 4 maps to RewardsTapped, and codes 5 and 6 map to their own tapped events. Other codes
     * are ignored.
     */
    override fun trackOfferClick(action: Int) {
        when (action) {
            4 -> {
                sendWalletEvent(
                    AnalyticsEvent.RewardsTapped,
                )
            }

            5 -> {
                sendWalletEvent(
                    AnalyticsEvent.GapCashTapped,
                )
            }

            6 -> {
                sendWalletEvent(
                    AnalyticsEvent.SupercashTapped,
                )
            }
        }
    }

    /**
     * Wraps the two strings in ScreenEvent.Event and sends it through trackView.
     */
    override fun trackEvent(
        pageType: String,
        pageName: String,
    ) {
        sendScreenEvent(
            ScreenEvent.Event(pageType, pageName),
        )
    }

    /**
     * Same inputs as trackEvent, but builds ScreenEvent.PageView.
     */
    override fun trackPageView2(
        pageType: String,
        pageName: String,
    ) {
        sendScreenEvent(
            ScreenEvent.PageView(pageType, pageName),
        )
    }

    /**
     * An empty companion object still lets extension members be declared on
     * WalletEventsAnalyticsImpl.Companion.
     */
    public companion object

    /**
     * Passes the caller's banner CTA through unchanged, with the tier from the cached wallet.
     */
    suspend fun trackRewardsEnrollTapped(
        walletUseCase: WalletUseCase,
        enrollmentCTA: EnrollmentEvent.BannerCta,
    ) {
        val wallet = fetchWallet(walletUseCase)
        sendEnrollmentEvent(
            EnrollmentEvent.RewardsEnrollmentTappedEvent(
                tierName = tierName(wallet),
                cta = enrollmentCTA,
                pageName = "Wallet",
            ),
        )
    }

    /**
     * Forwards the variant string as-is without checking it.
     */
    fun trackAbTestingVariant(abtestingVar: String) {
        sendWalletEvent(AnalyticsEvent.ABTestingExperimentTracked(abtestingVar))
    }

    suspend fun trackRewardsSectionTapped(
        walletUseCase: WalletUseCase,
        rewardsSection: AnalyticsEvent.EventVariant,
    ) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        // The tier is computed once before dispatch, and each of the three variants picks exactly
        // one helper.
        when (rewardsSection) {
            AnalyticsEvent.EventVariant.DEFAULT_VARIANT -> trackPointsTier(loyaltyTier)
            AnalyticsEvent.EventVariant.ALTERNATE_VARIANT -> trackCashTier(loyaltyTier)
            AnalyticsEvent.EventVariant.FALLBACK_VARIANT -> trackMembershipTier(loyaltyTier)
        }
    }

    /**
     * Unlike the earn-and-redeem apply event, this one carries the tier and omits brand and CTA.
     */
    suspend fun trackApplyCreditCardTapped(walletUseCase: WalletUseCase) {
        val wallet = fetchWallet(walletUseCase)
        val loyaltyTier = tierName(wallet)
        val applyWalletCard =
            AnalyticsEvent.ApplyCreditCardTappedFromMembership(
                pageName = "Wallet:Membership",
                cardType = "Generic",
                tierName = loyaltyTier,
            )
        sendWalletEvent(applyWalletCard)
    }

    /**
     * Reads no wallet and hard-codes the tier as "Unknown", capitalised unlike the "unknown"
     * fallback in tierName.
     */
    suspend fun trackWalletOpened() {
        sendWalletEvent(
            AnalyticsEvent.ManageCreditCardTapped(
                pageName = "Wallet",
                tierName = "Unknown",
            ),
        )
    }

    /**
     * Same fixed page and tier as trackWalletOpened, but sends ManageMyAccountTapped.
     */
    suspend fun trackWalletViewed() {
        sendWalletEvent(
            AnalyticsEvent.ManageMyAccountTapped(
                pageName = "Wallet",
                tierName = "Unknown",
            ),
        )
    }

    /**
     * Builds a new calculator on each call and sums offer discounts under the keys "1" and "3",
     * plus card and mtl rewards. A sum of 0 or less turns into "False", so a wallet with no
     * rewards sets hasGapRewards to "False".
     */
    fun trackWalletSnapshot(wallet: Wallet) {
        val calculator = WalletTotalCalculator()
        val gapCashAmount = calculator.sumOfferDiscounts(wallet.offers, "1")
        val superCashAmount = calculator.sumOfferDiscounts(wallet.offers, "3")
        val rewardsAmount =
            calculator
                .sumCashAndMtlRewards(wallet.cards, wallet.mtl.rewards)

        // Casing differs by field: walletActive is "true" or "false", three flags are "True" or
        // "False", and hasGapRewardPoints is Boolean.toString ("true" or "false") when hasMtl is
        // set and "False" when it is null.
        val walletData =
            UserVariables.WalletVariables(
                walletActive = if (wallet.hasCards) "true" else "false",
                hasGapCash = if (gapCashAmount > 0) "True" else "False",
                hasGapRewards = if (rewardsAmount > 0) "True" else "False",
                hasSuperCashAvailable = if (superCashAmount > 0) "True" else "False",
                hasGapRewardPoints = wallet.hasMtl?.toString() ?: "False",
            )

        // Stores the whole WalletVariables set with a single storePersistentData call.
        sendPersistentData(walletData)
    }
}
