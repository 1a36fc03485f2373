/*
 * Destinations the member perks screen can request: the rewards marketplace, or a specific URL.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

sealed class MemberPerksNavigation {
    data object NavigateToRewardsMarketplace : MemberPerksNavigation()
    data class NavigateToUrl(val url: String) : MemberPerksNavigation()
}
