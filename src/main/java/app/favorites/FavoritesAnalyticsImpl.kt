/*
 * Turns favorites actions into tracking events sent through AnalyticsTracker, and also sends the
 * favorite-added event to Braze. Each public method builds an event and hands it to a private
 * helper. The three helpers differ only in parameter type and all call trackEvent. Screen names
 * come from the shared ValueHolder.value and fall back to "Featured" when it is null.
 */
package app.favorites

import app.analytics11.AnalyticsTracker
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.gson.Gson
import app.analytics.events.AnalyticsEvent
import org.json.JSONObject
import analytics.events2.TrackingEvent2
import webview2.ValueHolder

class FavoritesAnalyticsImpl(
    private val analyticsService: AnalyticsTracker,
) : FavoritesAnalytics {

    private fun sendEvent(event: AnalyticsEvent) {
        analyticsService.trackEvent(event)
    }

    private fun sendOutOfStockBannerEvent(event: TrackingEvent2.OosBannerPresented) {
        analyticsService.trackEvent(event)
    }

    private fun sendShopEvent(event: TrackingEvent2) {
        analyticsService.trackEvent(event)
    }

    /**
     * Sends a FavoriteRemoved event. Only the text before the first hyphen of productId is kept,
     * so "123-4" becomes "123", and an id without a hyphen is kept whole.
     */
    override fun trackProductSelected(productId: String, productName: String, soldOutProduct: String?) {
        sendShopEvent(
            TrackingEvent2.FavoriteRemoved(
                names = listOf(productName),
                productId = listOf(productId.split("-").first()),
                screenApp = ValueHolder.value ?: "Featured",
                soldOutProduct = soldOutProduct
            )
        )
    }

    override fun trackOutOfStockBannerShown() {
        sendOutOfStockBannerEvent(
            TrackingEvent2.OosBannerPresented
        )
    }

    override fun trackFavoritesOpened() {

        sendEvent(
            AnalyticsEvent.BackButtonTappedEvent
        )
    }

    override fun trackFavoriteAdded(
        styleId: String,
        productName: String,
        productSource: String?,
        braze: Braze?,
        actionType: String?,
        soldOutProduct: String?,
    ) {
        val event = TrackingEvent2.FavoriteAdded(
            names = listOf(productName),
            styleId = listOf(styleId),
            screen = ValueHolder.value ?: "Featured",
            productSource = productSource,
            actionType = actionType,
            soldOutProduct = soldOutProduct
        )
        sendShopEvent(
            event = event
        )
        // When a Braze client is given, Gson serializes the same event to JSON and it is sent as
        // the custom event's properties; with null, nothing goes to Braze.
        braze?.logCustomEvent(
            "Favorite Added",
            BrazeProperties(JSONObject(Gson().toJson(event)))
        )
    }
}
