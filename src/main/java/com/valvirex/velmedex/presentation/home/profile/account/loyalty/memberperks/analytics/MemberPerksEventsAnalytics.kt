/*
 * Translates member perks screen views and button taps into calls on AnalyticsService. Views go
 * through trackView with an AccountScreen entry, while taps build MemberPerksEvent instances and
 * go through trackEvent. Callers supply only the variable label where one exists; the
 * implementation adds the fixed prefix or fixed interaction text, and screen defaults to member
 * perks when omitted.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.analytics

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountScreen

private const val MEMBER_PERKS_SCREEN = "member perks"

private const val VIEW_CODE = "view code:"

private const val LEARN_MORE = "learn more:"

private const val ADD_CODE = "add code"

private const val APPLY_NOW = "apply now"

interface MemberPerksEventsAnalytics {
    suspend fun trackMemberPerksScreenDisplayed(
        pageType: String?,
        pageName: String?,
        previousPageName: String?,
        loyaltyTier: String?
    )

    /**
     * Defaults declared here also apply to calls on MemberPerksEventsAnalyticsImpl, since Kotlin
     * overrides inherit them and may not redeclare them.
     */
    fun trackViewCodeTapped(screen: String = MEMBER_PERKS_SCREEN, interaction: String)
    fun trackRewardMarketplaceVisitTapped(screen: String = MEMBER_PERKS_SCREEN)
    fun trackLearnMoreTapped(screen: String = MEMBER_PERKS_SCREEN, interaction: String)
    fun trackAddCodeTapped(screen: String = MEMBER_PERKS_SCREEN)
    fun trackApplyNowTapped(screen: String = MEMBER_PERKS_SCREEN)
}

internal class MemberPerksEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : MemberPerksEventsAnalytics {

    override suspend fun trackMemberPerksScreenDisplayed(
        pageType: String?,
        pageName: String?,
        previousPageName: String?,
        loyaltyTier: String?
    ) {
        // Arguments are positional, with loyaltyTier third and previousPageName fourth, so any
        // change must follow the constructor order of MemberPerksScreenDisplayed rather than this
        // method's parameter order.
        analyticsService.trackView(
            AccountScreen.MemberPerksScreenDisplayed(
                pageType.orEmpty(),
                pageName.orEmpty(),
                loyaltyTier.orEmpty(),
                previousPageName.orEmpty()
            )
        )
    }

    /**
     * The prefix is joined without a space, so interaction gold yields view code:gold;
     * trackLearnMoreTapped builds learn more:gold the same way.
     */
    override fun trackViewCodeTapped(screen: String, interaction: String) {
        analyticsService.trackEvent(
            MemberPerksEvent.ViewCodeTapped(
                screen,
                "$VIEW_CODE$interaction"
            )
        )
    }

    override fun trackRewardMarketplaceVisitTapped(screen: String) {
        analyticsService.trackEvent(
            MemberPerksEvent.VisitRewardsMarketplaceTapped(
                screen = screen
            )
        )
    }

    override fun trackLearnMoreTapped(screen: String, interaction: String) {
        analyticsService.trackEvent(
            MemberPerksEvent.LearnMoreTapped(
                screen,
                "$LEARN_MORE$interaction"
            )
        )
    }

    /**
     * The interaction sent is always add code; only screen comes from the caller.
     */
    override fun trackAddCodeTapped(screen: String) {
        analyticsService.trackEvent(
            MemberPerksEvent.AddCodeTapped(
                screen,
                ADD_CODE
            )
        )
    }

    override fun trackApplyNowTapped(screen: String) {
        analyticsService.trackEvent(
            MemberPerksEvent.ApplyNowTapped(
                screen,
                APPLY_NOW
            )
        )
    }
}
