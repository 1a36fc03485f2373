/*
 * Sends store analytics through AnalyticsTracker and stamps the configured page type and page name
 * onto each StoreEvent. Brand and location-prompt calls build StoreEvent values and pass them
 * through trackStoreEvent. Store dismissal is sent as a view. Location skip and dismiss are sent
 * as back-button events without page data.
 */
package store.location

import app.analytics11.AnalyticsTracker
import app.analytics.events.AnalyticsEvent
import storeevents.StoreEvent
import storeevents.StoreViewEvent

/**
 * @param pageType page type attached to every store event, when set
 * @param pageName page name attached to every store event, when set
 */
class StoreAnalyticsImpl(
    private val analyticsService: AnalyticsTracker,
    private val pageType: String? = null,
    private val pageName: String? = null
) : StoreAnalytics {

    /**
     * Sends the event without page stamping, unlike trackStoreEvent.
     */
    private fun trackEvent(event: AnalyticsEvent) = analyticsService.trackEvent(event)

    /**
     * Changes the event passed in. When the constructor value is null, the event keeps whatever
     * page fields it already had.
     */
    private fun trackStoreEvent(storeEvent: StoreEvent) {
        pageType?.let {
            storeEvent.pageType = it
        }
        pageName?.let {
            storeEvent.pageName = it
        }
        analyticsService.trackEvent(storeEvent)
    }

    override fun trackBrandSelected(brand: String) {
        trackStoreEvent(StoreEvent.BrandSelected(brand))
    }

    /**
     * Sent as a view through trackView, so no page type or name is attached.
     */
    override fun trackStoreDismissed() = analyticsService.trackView(StoreViewEvent.StoreDismissedEvent)

    override fun trackBrandCleared(brand: String) {
        trackStoreEvent(StoreEvent.BrandCleared(brand))
    }

    override fun trackLocationPrompted(brand: String, isLocationOn: Boolean) {
        trackStoreEvent(
            StoreEvent.LocationPrompted(
                brand,
                isLocationOn
            )
        )
    }

    // Tracked as a back button tap
    override fun trackLocationSkipped() {
        trackEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun trackBrandAdded(brand: String) {
        trackStoreEvent(StoreEvent.BrandAdded(brand))
    }

    override fun trackBrandRemoved(brand: String) {
        trackStoreEvent(StoreEvent.BrandRemoved(brand))
    }

    // Tracked as a back button tap
    fun trackLocationDismissed() {
        // This method is not in StoreAnalytics, so it can only be called through the concrete
        // class.
        trackEvent(AnalyticsEvent.BackButtonTappedEvent)
    }
}
