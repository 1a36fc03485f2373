/*
 * Declares the marketplace tracking calls: four report screen views, and one reports the
 * sort-option tap as an event.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.analytics

/**
 * Default screen value for the sort-tap call; interface defaults apply at call sites, so the
 * implementation inherits it.
 */
private const val MARKET_PLACE_SCREEN = "rewards marketplace"

interface MarketPlaceEventsAnalytics {

    fun trackRewardsMarketPlaceViewDataAnalytics(
        pageType: String,
        pageName: String,
        previousPageName: String,
        customerTier: String
    )

    /**
     * Title and product id may be null, but the category must be given.
     */
    fun trackMarketPlaceProductDataDetailsAnalytics(
        title: String?,
        productId: String?,
        categoryApp: String
    )

    fun trackDonationViewDataAnalytics(
        pageType: String,
        pageName: String,
        customerTier: String,
        rewardTypeApp: String,
        previousPageNameApp: String
    )

    fun trackRewardsMarketPlaceSortOptionTapped(
        screen: String = MARKET_PLACE_SCREEN,
        interaction: String
    )

    fun trackRewardsRedemptionViewDataAnalytics(
        eventName: String,
        pageType: String,
        pageName: String,
        previousPageName: String,
        customerTier: String,
        rewardType: String
    )
}
