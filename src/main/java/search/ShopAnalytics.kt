/*
 * Sends shop and search analytics to the tracker. Every call except trackBagEvent builds a
 * TrackingEvent2 and routes it through sendShopEvent; trackBagEvent sends an AnalyticsEvent
 * through sendEvent. The overridden methods implement BorderStyle, and each one maps to a single
 * fixed event. The three search methods pass their string arguments on unchanged, so callers must
 * format counts as strings.
 */
package search

import analytics.events2.TrackingEvent2
import app.analytics.events.AnalyticsEvent
import app.analytics11.AnalyticsTracker

class ShopAnalytics(private val analyticsService: AnalyticsTracker) :
    BorderStyle {
    private fun sendEvent(event: AnalyticsEvent) {
        analyticsService.trackEvent(event)
    }

    private fun sendShopEvent(shopEvent: TrackingEvent2) {
        analyticsService.trackEvent(shopEvent)
    }

    /**
     * Example: ("p1", "s9") becomes ProductScanned(["p1"], ["s9"]), with each id wrapped in a
     * one-element list.
     */
    override fun trackProductView(productId: String, storeId: String) {
        sendShopEvent(
            TrackingEvent2.ProductScanned(
                listOf(productId),
                listOf(storeId)
            )
        )
    }

    override fun trackFeaturedView() {
        sendShopEvent(TrackingEvent2.SearchExpanded("Featured"))
    }

    override fun trackFeaturedClick() {
        sendShopEvent(TrackingEvent2.SearchCollapsed)
    }

    override fun trackSearchOpen() {
        sendShopEvent(TrackingEvent2.ProductScanFailed)
    }

    override fun trackBagEvent() {
        sendEvent(AnalyticsEvent.BackButtonTappedEvent)
    }

    override fun trackFilterOpen() {
        sendShopEvent(TrackingEvent2.ManualProductScanned)
    }

    override fun trackProductTap(productId: String, storeId: String) {
        sendShopEvent(
            TrackingEvent2.ViewOnlinePdpTapped(
                listOf(productId),
                listOf(storeId)
            )
        )
    }

    override fun trackSearchClose() {
        sendShopEvent(TrackingEvent2.BarcodeScanTapped)
    }

    fun trackSearchResults(
        searchText: String,
        internalSearchKeyword: String,
        searchResultsCount: String,
        searchSource: String
    ) {
        // Passes the four caller strings to AutosuggestInternalSearch in the same order as the
        // parameters.
        sendShopEvent(
            TrackingEvent2.AutosuggestInternalSearch(
                searchText,
                internalSearchKeyword,
                searchResultsCount,
                searchSource
            )
        )
    }

    fun trackSearchSubmit(searchText: String, searchSource: String) {
        // "Featured" is a fixed second argument; only the text and the source come from the
        // caller.
        sendShopEvent(TrackingEvent2.NoSearchResults(searchText, "Featured", searchSource))
    }

    fun trackSearchPage(
        searchText: String,
        internalSearchKeyword: String,
        searchResultsCount: String,
        searchSource: String,
        pageType: String,
        pageName: String
    ) {
        // Sends the same fields as trackSearchResults, plus the page type and the page name.
        sendShopEvent(
            TrackingEvent2.ProductsSearched(
                searchText,
                internalSearchKeyword,
                searchResultsCount,
                searchSource,
                pageType,
                pageName
            )
        )
    }
}
