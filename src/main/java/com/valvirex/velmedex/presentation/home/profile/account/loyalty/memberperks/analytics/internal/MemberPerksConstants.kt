/*
 * String constants for the Member Perks analytics: event names for tap actions, plus a screen
 * value, a visit value and a profile interaction attribute name.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.analytics.internal

/**
 * Internal constants for Member Perks analytics.
 */
internal object MemberPerksConstants {
    // Analytics event names
    const val APPLY_NOW_TAPPED_EVENT = "Apply Now Tapped"
    const val ADD_CODE_TAPPED_EVENT = "Add Code Tapped"
    const val VIEW_CODE_TAPPED_EVENT = "View Code Tapped"
    const val LEARN_MORE_TAPPED_EVENT = "Learn More Tapped"
    /**
     * The event string is just "Visit Tapped".
     */
    const val REWARDS_MARKETPLACE_VISIT_TAPPED_EVENT = "Visit Tapped"
    const val SCREEN = "screen_app"
    const val VISIT = "visit"
    const val PROFILE_INTERACTION_NAME_APP = "profile_interaction_name_app"
}
