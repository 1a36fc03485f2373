/*
 * Defines the closed set of wallet analytics events, each pairing a fixed event name with a
 * property map. Every event starts from commonEventProperties, which holds the FullStory session
 * id taken when that event instance is constructed. Each event adds its own keys with the map plus
 * operator, where a right-hand key would replace an equal left-hand one. Events with no parameters
 * are singleton objects, and events that carry context are data classes. Events that report
 * exactly loyalty tier and screen go through CommonWalletEvent, whose helper builds those two
 * keys.
 */
package com.valvirex.velmedex.framework.shared.wallet.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

/**
 * Being sealed, all subtypes are declared in this file, so a when over WalletEvent can be
 * exhaustive. The commonEventProperties initializer runs once per constructed instance, before any
 * subclass body.
 */
sealed class WalletEvent : AnalyticsEvent {
    /**
     * A closed set of three singleton markers nested here; it does not extend WalletEvent, so none
     * of these markers has a name or properties to report.
     */
    sealed class RewardsSection {
        object MembershipSection : RewardsSection()
        object EarnRedeemSection : RewardsSection()
        object TrackPointsSection : RewardsSection()
    }

    // FullStory session id attached to every wallet event
    val commonEventProperties = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    /**
     * For object events the property initializer runs only once, when the object is first
     * initialized. The session id in properties therefore stays the one captured then for the life
     * of the process, even if FS.getCurrentSession() would later return something else.
     */
    object RewardsTapped : WalletEvent() {
        override val name: String get() = "Rewards Tapped"
        // The getter returns the same map instance on every read, unlike the data-class events
        // below, whose getters build a fresh merged map each time.
        override val properties: Map<String, Any> get() = commonEventProperties
    }

    object SuperCashTapped : WalletEvent() {
        override val name: String get() = "Supercash Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties
    }

    object SuperCashViewed : WalletEvent() {
        override val name: String get() = "Supercash Viewed"
        override val properties: Map<String, Any> get() = commonEventProperties
    }

    object GapCashTapped : WalletEvent() {
        override val name: String get() = "Gap Cash Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties
    }

    object GapCashViewed : WalletEvent() {
        override val name: String get() = "Gap Cash Viewed"
        override val properties: Map<String, Any> get() = commonEventProperties
    }

    object MtlPointsDetailsTapped : WalletEvent() {
        override val name: String get() = "MTL Points Details Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties
    }

    object ViewMtlPointsTapped : WalletEvent() {
        override val name: String get() = "View MTL Points Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties
    }

    object ViewCardPointsTapped : WalletEvent() {
        override val name: String get() = "View Card Points Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties
    }

    /**
     * Each new instance captures the session id at construction. Only the primary-constructor
     * property experience takes part in data-class equals and hashCode, so two instances with the
     * same experience are equal even if their captured session ids differ.
     */
    data class ABTestingExperimentTracked(
        val experience: String
    ): WalletEvent() {
        override val name: String get() = "AB Testing WALLET Experiment Tracked"
        /**
         * For example, experience "B" gives a map with fs_session_id_app and ab_test_client_app =
         * "B"; the upper-case WALLET in the name is sent exactly as written.
         */
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "ab_test_client_app" to experience
        )
    }

    /**
     * The screen goes under screen_app, the same key every screen-carrying event in this file
     * uses, so that key is comparable across event types.
     */
    data class SignInTappedWallet(
        val screen: String
    ): WalletEvent() {
        override val name: String get() = "Sign In Tapped (from Wallet screen)"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen
        )
    }

    data class AddBirthdayTapped(
        val screen: String
    ) : WalletEvent() {
        override val name: String get() = "Add Birthday Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen
        )
    }

    /**
     * Key layout is identical to AddBirthdayTapped, so only the name string tells these two events
     * apart in the reported data.
     */
    data class BirthdayUpdatedTapped(
        val screen: String
    ) : WalletEvent() {
        override val name: String get() = "Birthday Updated Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen
        )
    }

    /**
     * Groups events whose extra properties are exactly loyalty tier and screen. The open
     * constructor vals let each data subclass redeclare them as its own primary-constructor
     * properties, which puts them into that subclass's equals, hashCode, copy and toString.
     */
    sealed class CommonWalletEvent(
        open val loyaltyTierStatus: String,
        open val screen: String
    ) : WalletEvent() {
        data class OrganizationSelectedToDonatePoints(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Organization selected to Donate points"
            /**
             * For example, OrganizationSelectedToDonatePoints("Gold", "wallet").properties yields
             * fs_session_id_app with the captured session, loyalty_tier_status_app = "Gold" and
             * screen_app = "wallet". The three keys never collide, so nothing is overwritten by
             * the merge.
             */
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class PointsDonated(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Points Donated"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class RewardsShowCodeTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            /**
             * The reported name differs from the class name; renaming the class leaves this string
             * unchanged, and this string is what the event is reported under.
             */
            override val name: String get() = "Redeem Rewards Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class ExpiredBonusCashConverted(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Expired Bonus Cash Converted"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class AddConvertBonusPointsTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Add to convert Bonus cash Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class MemberExclusiveShowCodeTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Member Exclusive Show Code Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }


        /**
         * Subclasses with equal values are still unequal: EarnRedeemTapped("Gold", "wallet") never
         * equals TrackPointsTapped("Gold", "wallet"), because data-class equals also requires the
         * same class.
         */
        data class EarnRedeemTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Wallet - Earn and Redeem Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class LearnMoreQuaterlyBonusTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            /**
             * The name, including its en dash and spelling, is sent exactly as written, so any
             * edit produces a differently named event.
             */
            override val name: String get() = "Learn More – Quaterly Bonus Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class ConvertExpiredBonusCashToPointsTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Convert Expired Bonus Cash to points Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class TrackPointsTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Wallet - Track point Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class WalletMembershipTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Wallet - Membership Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        data class AddToWalletTapped(
            override val loyaltyTierStatus: String,
            override val screen: String
        ) : CommonWalletEvent(
            loyaltyTierStatus,
            screen
        ) {
            override val name: String get() = "Add to Wallet Tapped"
            override val properties: Map<String, Any>
                get() = commonEventProperties + commonWalletEventProperties(
                    loyaltyTierStatus,
                    screen
                )
        }

        /**
         * This is a member of the sealed class rather than a companion, so it is called on an
         * instance and is reachable from every subclass. It reads nothing from this, so the two
         * arguments alone decide the result.
         */
        fun commonWalletEventProperties(
            loyaltyTierStatus: String,
            screen: String
        ): Map<String, Any> {
            // The keys are fixed, and the values pass through unchanged with no validation, empty
            // strings included.
            return mapOf(
                "loyalty_tier_status_app" to loyaltyTierStatus,
                "screen_app" to screen
            )
        }
    }

    data class BirthdayTrackPointsTapped(
        val screen: String
    ) : WalletEvent() {
        override val name: String get() = "Birthday track points Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen
        )
    }

    /**
     * cardholderStates is sent as a single string under cardholder_states_app; nothing here splits
     * or checks it.
     */
    data class ManageMyAccountTapped(
        val screen: String,
        val cardholderStates: String
    ) : WalletEvent() {
        override val name: String get() = "Manage My Account Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen,
            "cardholder_states_app" to cardholderStates
        )
    }

    data class ManageCreditCardTapped(
        val screen: String,
        val cardholderStates: String
    ) : WalletEvent() {
        override val name: String get() = "Manage Credit Card Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen,
            "cardholder_states_app" to cardholderStates
        )
    }

    /**
     * Three events below report the same name, Apply Credit Card Tapped. Only their property keys
     * show where the tap came from; for example, card_savings_amount_app appears only in this one.
     */
    data class ApplyCreditCardTappedFromSavingsCalculator(
        val screen: String,
        val cardSavingsAmount: String,
        val cardholderStates: String
    ) : WalletEvent() {
        override val name: String get() = "Apply Credit Card Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen,
            "card_savings_amount_app" to cardSavingsAmount,
            "cardholder_states_app" to cardholderStates
        )
    }

    /**
     * The loyalty tier key is built inline here. This class is not a CommonWalletEvent, so a when
     * branch on that subtype will not match it.
     */
    data class ApplyCreditCardTappedFromMembership(
        val screen: String,
        val cardholderStates: String,
        val loyaltyTierStatus: String
    ) : WalletEvent() {
        override val name: String get() = "Apply Credit Card Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen,
            "cardholder_states_app" to cardholderStates,
            "loyalty_tier_status_app" to loyaltyTierStatus
        )
    }

    /**
     * The constructor takes creditCardEquityApp before brandApp, while the map lists brand_app
     * first. Map order does not affect lookups, but positional construction must follow the
     * constructor order.
     */
    data class ApplyCreditCardTappedFromEarnAndRedeem(
        val screen: String,
        val cardholderStates: String,
        val creditCardEquityApp: String,
        val brandApp: String
    ) : WalletEvent() {
        override val name: String get() = "Apply Credit Card Tapped"
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "screen_app" to screen,
            "cardholder_states_app" to cardholderStates,
            "brand_app" to brandApp,
            "creditcard_equity_app" to creditCardEquityApp
        )
    }

    /**
     * Reported under the name CSC Offer Viewed rather than a name derived from the class, with
     * page-oriented keys instead of screen_app.
     */
    data class SavingsCalculatorShown(
        val pageType: String,
        val pageName: String,
        val cardholderStates: String,
        val assetSiteCodeApp: String
    ) : WalletEvent() {
        override val name: String get() = "CSC Offer Viewed"
        /**
         * Carries no screen_app key, unlike every other parameterized event here, so filtering on
         * screen_app will not include it.
         */
        override val properties: Map<String, Any> get() = commonEventProperties + mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName,
            "card_offer_name_app" to cardholderStates,
            "asset_site_code_app" to assetSiteCodeApp
        )
    }
}
