/*
 * Holds the string constants for membership analytics: event names in title case, property keys in
 * snake case, and lower-case interaction labels paired with each event. Being internal, they are
 * visible only within this module.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal

internal object MembershipConstants {
    const val MEMBERSHIP_SCREEN = "my membership"
    const val VIEW_ALL_TAPPED_EVENT = "View All Tapped"
    const val LEARN_MORE_TAPPED_EVENT = "Learn More Tapped"
    const val APPLY_NOW_TAPPED_EVENT = "Apply Now Tapped"
    const val MEMBER_PERKS_TAPPED_EVENT = "Member Perks Tapped"
    const val PROFILE_INTERACTION_NAME_APP = "profile_interaction_name_app"
    const val TIER_STATUS_UNKNOWN = "unknown"
    const val SCREEN = "screen_app"
    const val VIEW_ALL = "view all"
    const val LEARN_MORE = "learn more"
    const val APPLY_NOW = "apply now"
    const val MEMBER_PERKS = "member perks"

}
