/*
 * Declares the favorites analytics events: adding or removing a favorite, with sold-out status
 * passed as a string, showing the favorites screen or its out-of-stock banner, and tapping back.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.braze.Braze

interface FavoritesEventsAnalytics {
    fun trackFavoritesAdded(
        styleId: String,
        productName: String,
        productSource: String?,
        braze: Braze?,
        actionType: String?,
        soldOutProduct: String?,
    )

    fun trackFavoritesRemoved(
        productId: String,
        productName: String,
        soldOutProduct: String?,
    )

    fun trackFavoritesScreenDisplayed(
        pageType: String,
        pageName: String,
    )

    fun trackBackButtonTappedFromFavorites()
    fun trackFavoritesOOSBannerScreenDisplayed()

}
