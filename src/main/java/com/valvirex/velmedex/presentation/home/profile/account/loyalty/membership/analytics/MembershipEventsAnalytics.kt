/*
 * The membership screen's analytics calls, implemented by MembershipEventsAnalyticsImpl and
 * delegated to by MembershipViewmodel. The tap calls default to the membership screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics.internal.MembershipConstants.MEMBERSHIP_SCREEN

interface MembershipEventsAnalytics {
    suspend fun trackMembershipScreenDisplayed(
        pageType: String?,
        pageName: String?,
        previousPageName: String?,
        loyaltyTier: String?
    )

    fun trackViewAllTapped(screen: String = MEMBERSHIP_SCREEN)
    fun trackLearnMoreTapped(screen: String = MEMBERSHIP_SCREEN)
    fun trackApplyNowTapped(screen: String = MEMBERSHIP_SCREEN)
    fun trackMemberPerksTapped(screen: String = MEMBERSHIP_SCREEN)
}
