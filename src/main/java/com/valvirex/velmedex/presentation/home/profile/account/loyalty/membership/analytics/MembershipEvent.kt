/*
 * Defines the analytics events sent when a user taps one of four controls on the membership
 * screen. Each subclass implements AnalyticsEvent with a fixed event name and a two-entry property
 * map. The map holds the caller's screen under the SCREEN key and a fixed lower-case label under
 * the interaction key. MembershipEventsAnalyticsImpl builds these events and hands them to
 * AnalyticsService.trackEvent.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics

import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.APPLY_NOW
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.APPLY_NOW_TAPPED_EVENT
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.LEARN_MORE
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.LEARN_MORE_TAPPED_EVENT
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.MEMBER_PERKS
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.MEMBER_PERKS_TAPPED_EVENT
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.PROFILE_INTERACTION_NAME_APP
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.SCREEN
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.VIEW_ALL
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.VIEW_ALL_TAPPED_EVENT

/**
 * Sealed, so the four tap events below are its only subclasses and a when over them can be
 * exhaustive.
 */
sealed class MembershipEvent : AnalyticsEvent {

    /**
     * As a data class, two events built with the same screen compare equal.
     */
    data class ViewAllTapped(val screen: String) : MembershipEvent(){
        override val name: String get() = VIEW_ALL_TAPPED_EVENT
        /**
         * A getter, so a new map is built on each read; for ViewAllTapped("my membership") it
         * holds screen_app to "my membership" and profile_interaction_name_app to "view all".
         */
        override val properties: Map<String, Any> get() = mapOf(
            SCREEN to screen,
            PROFILE_INTERACTION_NAME_APP to VIEW_ALL,
        )
    }

    /**
     * Same shape as ViewAllTapped; only the event name and the interaction label differ.
     */
    data class LearnMoreTapped(val screen: String) : MembershipEvent(){
        override val name: String get() = LEARN_MORE_TAPPED_EVENT
        override val properties: Map<String, Any> get() = mapOf(
            SCREEN to screen,
            PROFILE_INTERACTION_NAME_APP to LEARN_MORE,
        )
    }

    data class ApplyNowTapped(val screen: String) : MembershipEvent(){
        override val name: String get() = APPLY_NOW_TAPPED_EVENT
        override val properties: Map<String, Any> get() = mapOf(
            SCREEN to screen,
            PROFILE_INTERACTION_NAME_APP to APPLY_NOW,
        )
    }

    data class MemberPerksTapped(val screen: String) : MembershipEvent(){
        override val name: String get() = MEMBER_PERKS_TAPPED_EVENT
        override val properties: Map<String, Any> get() = mapOf(
            SCREEN to screen,
            PROFILE_INTERACTION_NAME_APP to MEMBER_PERKS,
        )
    }

}
