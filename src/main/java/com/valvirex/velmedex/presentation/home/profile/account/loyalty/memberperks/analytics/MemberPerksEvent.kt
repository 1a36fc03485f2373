/*
 * Defines the analytics events sent when member perks actions are tapped. Each subclass supplies a
 * fixed event name and a properties map keyed by screen_app and profile_interaction_name_app, so
 * all five share one payload shape. The interaction value is stored exactly as given; any prefix
 * is added by the caller before construction. Because name and properties are getters, the map is
 * rebuilt on every read rather than cached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.analytics

import com.valvirex.analytics.AnalyticsEvent

sealed class MemberPerksEvent : AnalyticsEvent {
    data class LearnMoreTapped(
        val screen: String,
        val interaction: String
    ) : MemberPerksEvent() {
        override val name: String
            get() = "Learn More Tapped"
        /**
         * The map is typed with Any values, but every entry built in these events is one of the
         * constructor strings or a string literal.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "screen_app" to screen,
                "profile_interaction_name_app" to interaction
            )
    }

    data class ViewCodeTapped(
        val screen: String,
        val interaction: String
    ) : MemberPerksEvent() {
        override val name: String
            get() = "View Code Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "screen_app" to screen,
                "profile_interaction_name_app" to interaction
            )
    }

    /**
     * Unlike the other events it takes no interaction argument; the interaction property is always
     * the literal visit.
     */
    data class VisitRewardsMarketplaceTapped(
        val screen: String,
    ) : MemberPerksEvent() {
        override val name: String
            get() = "Visit Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "screen_app" to screen,
                "profile_interaction_name_app" to "visit"
            )
    }

    data class AddCodeTapped(
        val screen: String,
        val interaction: String
    ) : MemberPerksEvent() {
        override val name: String
            get() = "Add Code Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "screen_app" to screen,
                "profile_interaction_name_app" to interaction
            )
    }

    data class ApplyNowTapped(
        val screen: String,
        val interaction: String
    ) : MemberPerksEvent() {
        override val name: String
            get() = "Apply Now Tapped"
        override val properties: Map<String, Any>
            get() = mapOf(
                "screen_app" to screen,
                "profile_interaction_name_app" to interaction
            )
    }
}
