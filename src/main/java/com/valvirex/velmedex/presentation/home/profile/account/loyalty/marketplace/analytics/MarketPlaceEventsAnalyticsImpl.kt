/*
 * Implements the tracking calls by copying the arguments into an AccountScreen view object or a
 * MarketPlaceEvent and passing it to AnalyticsService. View loads use trackView and the sort tap
 * uses trackEvent, and nothing is stored between calls.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountScreen

class MarketPlaceEventsAnalyticsImpl(private val analyticsService: AnalyticsService) :
    MarketPlaceEventsAnalytics {

    override fun trackRewardsMarketPlaceViewDataAnalytics(
        pageType: String,
        pageName: String,
        previousPageName: String,
        customerTier: String
    ) {
        // Named arguments keep previous page and tier in the right slots even though their order
        // differs from this method's parameters.
        analyticsService.trackView(
            AccountScreen.AccountRewardsMarketPlaceViewLoad(
                pageType = pageType,
                pageName = pageName,
                loyaltyTier = customerTier,
                previousPageName = previousPageName
            )
        )
    }

    override fun trackMarketPlaceProductDataDetailsAnalytics(
        title: String?,
        productId: String?,
        categoryApp: String
    ) {
        // The screen and event name are fixed here rather than taken from the caller.
        analyticsService.trackView(
            AccountScreen.MarketPlaceProductDataDetailsInteraction(
                screenApp = "reward marketplace details",
                eventName = "Marketplace Product Details",
                title = title,
                productId = productId,
                categoryApp = categoryApp
            )
        )
    }

    override fun trackDonationViewDataAnalytics(
        pageType: String,
        pageName: String,
        customerTier: String,
        rewardTypeApp: String,
        previousPageNameApp: String
    ) {
        // All five strings pass straight through under the same names, including the App-suffixed
        // ones.
        analyticsService.trackView(
            AccountScreen.MarketPlaceDonationViewLoad(
                pageType = pageType,
                pageName = pageName,
                loyaltyTier = customerTier,
                rewardTypeApp = rewardTypeApp,
                previousPageNameApp = previousPageNameApp,
            )
        )
    }

    /**
     * No default is declared here; callers going through the interface get the marketplace screen
     * constant when they omit screen.
     */
    override fun trackRewardsMarketPlaceSortOptionTapped(screen: String, interaction: String) {
        analyticsService.trackEvent(
            MarketPlaceEvent.RewardsMarketplaceSortOptionTapped(
                screen = screen,
                interaction = interaction
            )
        )
    }

    override fun trackRewardsRedemptionViewDataAnalytics(
        eventName: String,
        pageType: String,
        pageName: String,
        previousPageName: String,
        customerTier: String,
        rewardType: String
    ) {
        // Unlike the other view loads, the caller also picks the event name sent with this view.
        analyticsService.trackView(
            AccountScreen.AccountRewardsRedemptionMarketPlaceViewLoad(
                eventName = eventName,
                pageType = pageType,
                pageName = pageName,
                loyaltyTier = customerTier,
                previousPageName = previousPageName,
                rewardType = rewardType
            )
        )
    }
}
