/*
 * Turns each search or scan action into exactly one ShopEvent or MiscellaneousEvent and sends it
 * through the injected AnalyticsService. Two private extension helpers route the events to
 * trackEvent. The class keeps no state, so its calls can be made in any order and repeated freely.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopEvent

class SearchEventsAnalyticsImpl(private val analyticsService: AnalyticsService) :
    SearchEventsAnalytics {

    override fun trackBarcodeScanTapped() {
        ShopEvent.BarCodeScanTapped.trackShopEvent()
    }

    override fun trackSearchExpanded() {
        // The expanded event always carries SCREEN_FEATURED as its screen, whichever screen opened
        // search.
        ShopEvent.SearchExpanded(SCREEN_FEATURED).trackShopEvent()
    }

    override fun trackSearchCollapsed() {
        ShopEvent.SearchCollapsed.trackShopEvent()
    }

    override fun trackProductsSearched(
        searchText: String,
        internalSearchKeyword: String,
        searchResultsCount: String,
        searchSource: String,
        pageType: String,
        pageName: String,
        searchIncludesDropship: String?
    ) {
        ShopEvent.ProductsSearched(
            searchText,
            internalSearchKeyword,
            searchResultsCount,
            searchSource,
            pageType,
            pageName,
            searchIncludesDropship
        ).trackShopEvent()
    }

    override fun trackAutosuggestSearch(
        searchText: String,
        internalSearchKeyword: String,
        searchResultsCount: String,
        searchSource: String
    ) {
        ShopEvent.AutosuggestInternalSearch(
            searchText,
            internalSearchKeyword,
            searchResultsCount,
            searchSource
        ).trackShopEvent()
    }

    override fun trackBackButtonTappedFromBarcodeScan() {
        MiscellaneousEvent.BackButtonTapped.trackMiscEvent()
    }

    /**
     * Both helpers do the same thing and differ only in receiver type; each call site can then end
     * with a short trailing call.
     */
    private fun MiscellaneousEvent.trackMiscEvent() {
        analyticsService.trackEvent(this)
    }

    private fun ShopEvent.trackShopEvent() {
        analyticsService.trackEvent(this)
    }

    override fun trackProductScanned(productId: String, storeId: String) {
        // The single product and store ids are wrapped in one-element lists, which is the shape
        // the event's constructor takes; ViewOnlinePDPTapped below does the same.
        ShopEvent.ProductScanned(listOf(productId), listOf(storeId)).trackShopEvent()
    }

    override fun trackManualProductScanned() {
        ShopEvent.ManualProductScanned.trackShopEvent()
    }

    override fun trackProductScanFailed() {
        ShopEvent.ProductScanFailed.trackShopEvent()
    }

    override fun trackViewOnlinePDPTapped(productId: String, storeId: String) {
        ShopEvent.ViewOnlinePDPTapped(listOf(productId), listOf(storeId)).trackShopEvent()
    }

    override fun trackNoSearchResults(searchText: String, searchSource: String) {
        // The page argument is fixed to SCREEN_FEATURED, while the search text and source come
        // from the caller.
        ShopEvent.NoSearchResults(
            searchText,
            SCREEN_FEATURED,
            searchSource
        ).trackShopEvent()
    }
}
