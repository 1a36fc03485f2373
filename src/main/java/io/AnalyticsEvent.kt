/*
 * Defines a closed set of analytics events that each implement TrackingEvent2 with a fixed event
 * name and a map of properties. Every event's properties start from sessionProperties, which holds
 * the value of FS.getCurrentSession() under "fs_session_id_app". Data-class events then merge in
 * the string values passed to their constructors. Singleton objects send only the session entry.
 * The LoyaltyEvent subtypes share one helper that builds the tier and screen keys, and
 * EventVariant is a separate nested hierarchy that no event here reads.
 */
package io

import com.fullstory.FS
import app.analytics5.TrackingEvent2

/**
 * Because the class is sealed, every event type is declared in this file, so a when over
 * AnalyticsEvent can be exhaustive without an else branch.
 */
sealed class AnalyticsEvent: TrackingEvent2 {
    /**
     * Evaluated in the base constructor, which runs before any subclass initializer, so subclass
     * properties can safely read it. A data-class event captures the session value each time it is
     * constructed. A singleton object captures it once, on first access, and keeps that value for
     * the life of the process.
     */
    val sessionProperties = mapOf("fs_session_id_app" to FS.getCurrentSession())
    /**
     * GapCashViewed, GapCashTapped and RewardsTapped carry no parameters, so their properties are
     * exactly the one-entry session map.
     */
    object GapCashViewed: AnalyticsEvent() {
        override val name = "Gap Cash Viewed"
        override val properties = sessionProperties
    }
    object GapCashTapped: AnalyticsEvent() {
        override val name = "Gap Cash Tapped"
        override val properties = sessionProperties
    }
    object RewardsTapped: AnalyticsEvent() {
        override val name = "Rewards Tapped"
        override val properties = sessionProperties
    }
    data class ManageMyAccountTapped(val screen: String, val cardholderStates: String): AnalyticsEvent() {
        override val name = "Manage My Account Tapped"
        /**
         * Map plus returns a new map in which right-hand keys would win on a clash. No keys
         * overlap here, so the result has three entries: the session id, screen_app and
         * cardholder_states_app.
         */
        override val properties = sessionProperties + mapOf(
            "screen_app" to screen,
            "cardholder_states_app" to cardholderStates,
        )
    }

    data class ManageCreditCardTapped(val screen: String, val cardholderStates: String): AnalyticsEvent() {
        override val name = "Manage Credit Card Tapped"
        override val properties = sessionProperties + mapOf(
            "screen_app" to screen,
            "cardholder_states_app" to cardholderStates,
        )
    }

    /**
     * Three event types share the name "Apply Credit Card Tapped". A consumer can tell them apart
     * only by which property keys are present, such as loyalty_tier_status_app here.
     */
    data class ApplyCreditCardTappedFromMembership(val screen: String, val cardholderStates: String, val loyaltyTierStatus: String): AnalyticsEvent() {
        override val name = "Apply Credit Card Tapped"
        override val properties = sessionProperties + mapOf(
            "screen_app" to screen,
            "cardholder_states_app" to cardholderStates,
            "loyalty_tier_status_app" to loyaltyTierStatus,
        )
    }

    data class ApplyCreditCardTappedFromEarnAndRedeem(val screen: String, val cardholderStates: String, val creditCardEquityApp: String, val brandApp: String): AnalyticsEvent() {
        override val name = "Apply Credit Card Tapped"
        /**
         * The map lists brand_app before creditcard_equity_app, which is the reverse of the
         * constructor order. The keys are what matters, not the order of the parameters.
         */
        override val properties = sessionProperties + mapOf(
            "screen_app" to screen,
            "cardholder_states_app" to cardholderStates,
            "brand_app" to brandApp,
            "creditcard_equity_app" to creditCardEquityApp,
        )
    }

    /**
     * This variant adds card_savings_amount_app as a string, so any amount formatting happens
     * before construction.
     */
    data class ApplyCreditCardTappedFromSavingsCalculator(val screen: String, val cardSavingsAmount: String, val cardholderStates: String): AnalyticsEvent() {
        override val name = "Apply Credit Card Tapped"
        override val properties = sessionProperties + mapOf(
            "screen_app" to screen,
            "card_savings_amount_app" to cardSavingsAmount,
            "cardholder_states_app" to cardholderStates,
        )
    }

    data class SavingsCalculatorShown(val pageType: String,
                                      val pageName: String,
                                      val cardholderStates: String,
                                      val assetSiteCodeApp: String): AnalyticsEvent() {
        override val name = "CSC Offer Viewed"
        /**
         * The constructor's cardholderStates value is sent under the key card_offer_name_app, not
         * cardholder_states_app. Queries over this event must use that key.
         */
        override val properties = sessionProperties + mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName,
            "card_offer_name_app" to cardholderStates,
            "asset_site_code_app" to assetSiteCodeApp,
        )
    }

    /**
     * The subclasses redeclare loyaltyTierStatus and screen as public vals. buildLoyaltyProperties
     * reads only its arguments, not these private fields.
     */
    sealed class LoyaltyEvent(private val loyaltyTierStatus: String, private val screen: String): AnalyticsEvent() {
        /**
         * Builds a two-entry map from its arguments. For example, ("Gold", "Wallet") gives
         * loyalty_tier_status_app=Gold and screen_app=Wallet, which each subtype appends to the
         * session map.
         */
        fun buildLoyaltyProperties(loyaltyTierStatus: String, screen: String): Map<String, Any> {
            return mapOf(
                "loyalty_tier_status_app" to loyaltyTierStatus,
                "screen_app" to screen
            )
        }
        /**
         * Each LoyaltyEvent subtype follows the same pattern. Only the name string differs, so
         * adding one needs just a new name and the same properties expression.
         */
        data class WalletMembershipTapped(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Wallet - Membership Tapped"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class EarnRedeemTapped(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Wallet - Earn and Redeem Tapped"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class TrackPointsTapped(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Wallet - Track point Tapped"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class AddConvertBonusPointsTapped(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Add to convert Bonus cash Tapped"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class ConvertExpiredBonusCashToPointsTapped(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Convert Expired Bonus Cash to points Tapped"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class MemberExclusiveShowCodeTapped(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Member Exclusive Show Code Tapped"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class RewardsShowCodeTapped(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Redeem Rewards Tapped"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class OrganizationSelectedToDonatePoints(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Organization selected to Donate points"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class LearnMoreQuaterlyBonusTapped(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Learn More – Quaterly Bonus Tapped"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class PointsDonated(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Points Donated"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }

        data class ExpiredBonusCashConverted(val loyaltyTierStatus: String, val screen: String): LoyaltyEvent(loyaltyTierStatus, screen) {
            override val name = "Expired Bonus Cash Converted"
            override val properties = sessionProperties + buildLoyaltyProperties(loyaltyTierStatus, screen)
        }
    }

    data class SignInTappedWallet(val screen: String): AnalyticsEvent() {
        /**
         * The only extra property is screen_app, even though the event name already identifies the
         * Wallet screen.
         */
        override val name = "Sign In Tapped (from Wallet screen)"
        override val properties = sessionProperties + mapOf(
            "screen_app" to screen
        )
    }

    /**
     * The experience string is reported under ab_test_client_app, alongside the session id.
     */
    data class ABTestingExperimentTracked(val experience: String): AnalyticsEvent() {
        override val name = "AB Testing WALLET Experiment Tracked"
        override val properties = sessionProperties + mapOf(
            "ab_test_client_app" to experience
        )
    }

    /**
     * EventVariant does not extend AnalyticsEvent and has no name or properties. Its three
     * singletons only provide a closed set of tags for exhaustive when checks.
     */
    sealed class EventVariant {
        object DefaultVariant: EventVariant()
        object AlternateVariant: EventVariant()
        object FallbackVariant: EventVariant()
    }

    /**
     * Like SignInTappedWallet, this adds only screen_app to the session map.
     */
    data class AddBirthdayTapped(val screen: String): AnalyticsEvent() {
        override val name = "Add Birthday Tapped"
        override val properties = sessionProperties + mapOf(
            "screen_app" to screen
        )
    }

    /**
     * SupercashViewed and SupercashTapped are singletons, so their session entry is the value read
     * on first access, not at each send.
     */
    object SupercashViewed: AnalyticsEvent() {
        override val name = "Supercash Viewed"
        override val properties = sessionProperties
    }

    object SupercashTapped: AnalyticsEvent() {
        override val name = "Supercash Tapped"
        override val properties = sessionProperties
    }

}
