/*
 * Reports user actions on the favorites screen to the analytics service. Each public method builds
 * one event and forwards it through analyticsService. Add and remove events are ShopEvent objects
 * tagged with the current Tealium screen name. The add event is also sent to Braze when a Braze
 * instance is passed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.config.TealiumScreenApp
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopEvent
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.CheckoutScreen
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Separator in composite product ids. On removal, only the part before the first separator is
 * reported.
 */
private const val DELIMITER_ID = "-"
/**
 * Screen name reported when TealiumScreenApp has no current screen name.
 */
private const val SCREEN_FEATURED = "Featured"

class FavoritesEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : FavoritesEventsAnalytics {

    override fun trackFavoritesAdded(
        styleId: String, productName: String, productSource: String?,
        braze: Braze?, actionType: String?,
        soldOutProduct: String?
    ) {
        val eventFavoriteAdded = ShopEvent.FavoriteAdded(
            listOf(productName), listOf(styleId),
            TealiumScreenApp.screenAppName ?: SCREEN_FEATURED, productSource, actionType, soldOutProduct
        )
        trackShopEvent(eventFavoriteAdded)
        // Braze is optional: with a null instance the event goes only to analyticsService.
        // Otherwise the same event object is serialized with Gson, and that JSON becomes the
        // properties of the Braze custom event.
        if (braze != null) {
            val gSon = Gson()
            val eventJson = gSon.toJson(eventFavoriteAdded)
            braze.logCustomEvent("Favorite Added", BrazeProperties(JSONObject(eventJson)))
        }
    }

    override fun trackFavoritesRemoved(productId: String, productName: String, soldOutProduct: String?) {
        // Only the segment before the first hyphen is reported, so 123-456 is sent as 123. An id
        // without a hyphen is sent whole.
        val eventFavoriteRemoved = ShopEvent.FavoriteRemoved(
            listOf(productName), listOf(productId.split(DELIMITER_ID).first()),
            TealiumScreenApp.screenAppName ?: SCREEN_FEATURED, soldOutProduct
        )
        trackShopEvent(eventFavoriteRemoved)
    }

    override fun trackFavoritesScreenDisplayed(pageType: String, pageName: String) {
        // Sent as a screen view through trackView, unlike the other methods, which send events.
        analyticsService.trackView(CheckoutScreen.FavoritesScreen(pageType, pageName))
    }

    override fun trackFavoritesOOSBannerScreenDisplayed() {
        val eventFavoritesOOSBannerScreenDisplayed = ShopEvent.FavoritesOOSBannerEvent
        trackOOSEvent(eventFavoritesOOSBannerScreenDisplayed)
    }

    override fun trackBackButtonTappedFromFavorites() {
        val eventBackButtonTap = MiscellaneousEvent.BackButtonTapped
        trackMiscellaneousEvent(eventBackButtonTap)
    }

    private fun trackMiscellaneousEvent(miscellaneousEvent: MiscellaneousEvent) {
        analyticsService.trackEvent(miscellaneousEvent)
    }

    private fun trackShopEvent(shopEvent: ShopEvent) {
        analyticsService.trackEvent(shopEvent)
    }

    private fun trackOOSEvent(favoritesOOSBannerEvent : ShopEvent.FavoritesOOSBannerEvent) {
        analyticsService.trackEvent(favoritesOOSBannerEvent)
    }
}
