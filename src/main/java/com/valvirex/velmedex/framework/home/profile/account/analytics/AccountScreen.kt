/*
 * Defines the screen-view analytics events for the account and profile area as a sealed hierarchy
 * of AnalyticsView subtypes. Each subtype pairs a screen name with a properties map built from its
 * constructor values. Callers create the matching subtype with the page data and pass it on as an
 * AnalyticsView. Both members are getters, so each read builds a new map from the current values
 * and no state is shared between events. Most subtypes reuse the same property keys, so values
 * with the same meaning appear under the same key on every screen.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics

import com.valvirex.analytics.AnalyticsView
import com.valvirex.velmedex.framework.analytics.onValidText

/**
 * Being sealed, every subtype is declared in this file, so a `when` over AccountScreen can cover
 * all cases without an else branch.
 */
sealed class AccountScreen: AnalyticsView {

    /**
     * Takes no page data, so it is a singleton object and reports only its name with an empty
     * property map.
     */
    object OrderTrackingScreenDisplayed: AccountScreen() {
        override val name: String
            get() = "Order Tracking"
        override val properties: Map<String, Any>
            get() = emptyMap()
    }

    /**
     * Maps pageType and pageName to page_type_app and page_name_app. My Orders, Customer Service
     * and Account follow the same two-key pattern and differ only in name.
     */
    data class OrderDetailsScreenDisplayed(
        val pageType: String,
        val pageName: String
    ): AccountScreen() {
        override val name: String
            get() = "Order Details"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class MyOrdersScreenDisplayed(
        val pageType: String,
        val pageName: String
    ): AccountScreen() {
        override val name: String
            get() = "My Orders"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class CustomerServiceScreenDisplayed(
        val pageType: String,
        val pageName: String
    ): AccountScreen() {
        override val name: String
            get() = "Customer Service"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    data class AccountScreenDisplayed(
        val pageType: String,
        val pageName: String
    ): AccountScreen() {
        override val name: String
            get() = "Account"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    /**
     * Adds the loyalty tier and the previous page name to the two page keys. The eVar135_mobile
     * value is a fixed string and cannot be set by the caller.
     */
    data class MembershipScreenDisplayed(
        val pageType: String,
        val pageName: String,
        val loyaltyTier:String,
        val previousPageName: String

    ): AccountScreen() {
        override val name: String
            get() = "My Membership"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "loyalty_tier_status_app" to loyaltyTier,
                "previous_page_name_app" to previousPageName,
                "eVar135_mobile" to "Tealium Android"
                )
    }

    /**
     * Sends the same five keys as the membership screen, with only the name changed.
     */
    data class MemberPerksScreenDisplayed(
        val pageType: String,
        val pageName: String,
        val loyaltyTier: String,
        val previousPageName: String
    ): AccountScreen() {
        override val name: String
            get() = "Member Perks"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "loyalty_tier_status_app" to loyaltyTier,
                "previous_page_name_app" to previousPageName,
                "eVar135_mobile" to "Tealium Android"
            )
    }

    /**
     * Sends the same five-key shape as the membership and perks screens under its own name.
     */
    data class AccountRewardsMarketPlaceViewLoad(
        val pageType: String,
        val pageName: String,
        val loyaltyTier: String,
        val previousPageName: String
    ): AccountScreen() {
        override val name: String
            get() = "Rewards Marketplace"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "loyalty_tier_status_app" to loyaltyTier,
                "previous_page_name_app" to previousPageName,
                "eVar135_mobile" to "Tealium Android"
            )
    }

    /**
     * Sends the same five-key shape as the other loyalty screens. Only the name tells these events
     * apart.
     */
    data class ManageAccountView(
        val pageType: String,
        val pageName: String,
        val loyaltyTier: String,
        val previousPageName: String
    ): AccountScreen() {
        override val name: String
            get() = "Manage Account"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "loyalty_tier_status_app" to loyaltyTier,
                "previous_page_name_app" to previousPageName,
                "eVar135_mobile" to "Tealium Android"
            )
    }

    /**
     * Lists its keys in a different order from the other loyalty screens, which does not affect
     * the map. It adds reward_type_app, and its previous-page value comes from
     * previousPageNameApp.
     */
    data class MarketPlaceDonationViewLoad(
        val pageType: String,
        val pageName: String,
        val loyaltyTier: String,
        val rewardTypeApp: String,
        val previousPageNameApp: String
        ): AccountScreen() {
        override val name: String
            get() = "Donation Reward"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "loyalty_tier_status_app" to loyaltyTier,
                "eVar135_mobile" to "Tealium Android",
                "reward_type_app" to rewardTypeApp,
                "previous_page_name_app" to previousPageNameApp
            )
    }

    /**
     * The event name is whatever the caller passes as eventName, so one type can report several
     * different interactions. title and productId may be null.
     */
    data class MarketPlaceProductDataDetailsInteraction(
        val screenApp: String,
        val eventName: String,
        val title: String?,
        val productId: String?,
        val categoryApp: String
    ) : AccountScreen() {
        override val name: String
            get() = eventName
        override val properties: Map<String, Any>
            get() {
                // The map is mutable so that the optional keys can be added after the fixed ones.
                // page_name_app is derived from the category: for example, "Gifts" becomes
                // "gifts:browse:Home". The page-type and category values are wrapped in
                // single-element lists.
                val prop = mutableMapOf<String, Any>(
                    "product_page_type_app" to listOf("Marketplace PDP"),
                    "screen_app" to screenApp,
                    "page_type_app" to "Product",
                    "eVar135_mobile" to "Tealium Android",
                    "category_app_array" to listOf(categoryApp),
                    "page_name_app" to "${categoryApp.lowercase()}:browse:Home",
                )
                // A null title leaves name_app out. A non-null title is stored, as a one-element
                // list, only if onValidText runs the lambda.
                title?.let { text -> text.onValidText { prop["name_app"] = listOf(it) } }
                // A null productId leaves product_id_app out. A non-null productId is stored as a
                // one-element list without any validity check, so an empty string is still sent.
                productId?.let { prop["product_id_app"] = listOf(it) }
                return prop
            }

    }

    /**
     * Has the same keys as the rewards marketplace view plus reward_type_app, but the caller sets
     * the event name through eventName.
     */
    data class AccountRewardsRedemptionMarketPlaceViewLoad(
        val eventName: String,
        val pageType: String,
        val pageName: String,
        val loyaltyTier: String,
        val previousPageName: String,
        val rewardType: String
    ): AccountScreen() {
        override val name: String
            get() = eventName
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "loyalty_tier_status_app" to loyaltyTier,
                "previous_page_name_app" to previousPageName,
                "eVar135_mobile" to "Tealium Android",
                "reward_type_app" to rewardType
            )
    }
}
