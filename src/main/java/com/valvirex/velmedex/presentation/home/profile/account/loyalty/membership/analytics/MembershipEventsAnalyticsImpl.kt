/*
 * Maps each membership analytics call onto AnalyticsService. The screen-view call wraps its four
 * nullable page values in AccountScreen.MembershipScreenDisplayed and sends it with trackView.
 * Each tap call wraps its screen in the matching MembershipEvent and sends it with trackEvent.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.analytics

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountScreen

class MembershipEventsAnalyticsImpl(private val analyticsService: AnalyticsService) : MembershipEventsAnalytics{
    /**
     * Suspending, so it must be called from a coroutine; null page values are passed on unchanged.
     */
    override suspend fun trackMembershipScreenDisplayed(
        pageType: String?,
        pageName: String?,
        previousPageName: String?,
        loyaltyTier: String?
    ) {
        analyticsService.trackView(
            AccountScreen.MembershipScreenDisplayed(
                pageType.orEmpty(),
                pageName.orEmpty(),
                loyaltyTier.orEmpty(),
                previousPageName.orEmpty()
            )
        )
    }

    /**
     * The screen string goes into the event as given, with no check for empty.
     */
    override fun trackViewAllTapped(screen: String) {
        analyticsService.trackEvent(
            MembershipEvent.ViewAllTapped(screen)
        )
    }

    override fun trackLearnMoreTapped(screen: String) {
        analyticsService.trackEvent(
            MembershipEvent.LearnMoreTapped(screen)
        )
    }

    override fun trackApplyNowTapped(screen: String) {
        analyticsService.trackEvent(
            MembershipEvent.ApplyNowTapped(screen)
        )
    }

    override fun trackMemberPerksTapped(screen: String) {
        analyticsService.trackEvent(
            MembershipEvent.MemberPerksTapped(screen)
        )
    }
}
