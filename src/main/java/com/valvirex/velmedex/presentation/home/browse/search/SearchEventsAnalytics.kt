/*
 * Lists the analytics calls the search and barcode-scan screens can make, one method per tracked
 * action. Counts and flags are passed as strings.
 */
package com.valvirex.velmedex.presentation.home.browse.search

interface SearchEventsAnalytics {
    fun trackBarcodeScanTapped()
    fun trackSearchExpanded()
    fun trackSearchCollapsed()
    /**
     * searchIncludesDropship is the only nullable parameter, so callers may omit it while every
     * other field must be supplied.
     */
    fun trackProductsSearched(
        searchText: String,
        internalSearchKeyword: String,
        searchResultsCount: String,
        searchSource: String,
        pageType: String,
        pageName: String,
        searchIncludesDropship: String?
    )
    fun trackAutosuggestSearch(
        searchText: String,
        internalSearchKeyword: String,
        searchResultsCount: String,
        searchSource: String
    )
    fun trackBackButtonTappedFromBarcodeScan()
    fun trackProductScanned(productId: String, storeId: String)
    fun trackManualProductScanned()
    fun trackProductScanFailed()
    fun trackViewOnlinePDPTapped(productId: String, storeId: String)
    fun trackNoSearchResults(searchText: String, searchSource: String)
}
