/*
 * Implements the store analytics calls by sending them to AnalyticsService. Store events first get
 * the optional page type and page name set on them. Miscellaneous back-button events and the
 * screen view are sent without page details. Each call builds a new event object and sends it at
 * once, so the class keeps no state of its own.
 */
package com.valvirex.velmedex.presentation.store.shared

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.store.analytics.StoreEvent
import com.valvirex.velmedex.framework.store.analytics.StoreView

/**
 * pageType and pageName default to null, in which case store events are sent without page details.
 */
class StoreEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService,
    private val pageType: String? = null,
    private val pageName: String? = null
) : StoreEventsAnalytics {

    /**
     * Both back-button methods send the same BackButtonTapped event, so locator and selector taps
     * produce identical records.
     */
    override fun trackBackButtonTappedFromStoreLocator() =
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)

    override fun trackBackButtonTappedFromStoreSelector() =
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)

    override fun trackAvailableStoreViewed(brand: String) =
        trackStoreEvent(StoreEvent.AvailableStoreViewed(brand))

    override fun trackUnavailableStoreViewed(brand: String) =
        trackStoreEvent(StoreEvent.UnavailableStoreViewed(brand))

    override fun trackFindAnotherStoreTapped(brand: String, isLocationOn: Boolean) =
        trackStoreEvent(StoreEvent.FindAnotherStoreTapped(brand, isLocationOn))

    override fun trackStoresSearched(brand: String) =
        trackStoreEvent(StoreEvent.StoresSearched(brand))

    /**
     * This is tracked as a view, not an event, so it gets no page type or page name.
     */
    override fun trackUpdateStoreScreenViewed() =
        analyticsService.trackView(StoreView.UpdateStoreScreen)

    override fun trackInStockStoresEnabled(brand: String) {
        trackStoreEvent(StoreEvent.InStockStoresEnabled(brand))
    }

    private fun trackMiscellaneousEvent(event: MiscellaneousEvent) =
        analyticsService.trackEvent(event)

    /**
     * The event is changed in place before sending. A null pageType or pageName leaves that field
     * unset.
     */
    private fun trackStoreEvent(event: StoreEvent) {
        pageType?.let { event.setPageType(it) }
        pageName?.let { event.setPageName(it) }
        analyticsService.trackEvent(event)
    }
}
