/*
 * Sealed set of marketplace analytics events, where each subclass supplies an event name and the
 * property map sent with it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics

import com.valvirex.analytics.AnalyticsEvent

sealed class MarketPlaceEvent : AnalyticsEvent {

    data class RewardsMarketplaceSortOptionTapped(
        val screen: String,
        val interaction: String
    ) : MarketPlaceEvent() {

        override val name: String
            get() = "Sort Tapped"

        /**
         * The two values go out unchanged under fixed keys.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "screen_app" to screen, "profile_interaction_name_app" to interaction
            )
    }
}
