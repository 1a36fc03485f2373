/*
 * Navigation events from the membership screen: open a given URL, or open member perks.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model

sealed class MembershipNavigation {

    data class NavigateToUrl(val url: String) : MembershipNavigation()

    data object NavigateToMemberPerks : MembershipNavigation()
}
