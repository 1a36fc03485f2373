package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import app.ui.common2.BrandConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import search.SearchSuggestionType

/**
 * Tracks search results and page load
 */
internal suspend fun ProductListDarkFragment.trackSearchResults(
    productsViewModel: ProductListViewModel
): Unit = coroutineScope {
    // submitData suspends for as long as the data is shown, so it runs alongside; the tracking below
    // waits only for the first pages to be shown.
    launch { productListAdapter.submitData(productsViewModel.pagingData()) }
    productListAdapter.onPagesUpdatedFlow.first()
    // Nothing is tracked when searchQuery is null.
    searchQuery?.let { query ->
        // track the search page load
        val trackingId = buildSearchTrackingId(
            searchType = viewModel.suggestionType,
            searchQuery = query,
            searchScenario = viewModel.queryContext,
            0
        )
        // Both counts are read once the first pages are shown and are sent as strings.
        val totalResultCount = productListAdapter.itemCount.toString()
        val displayedResultCount = viewModel.resultCount.toString()

        // Trending searches report resultCount and others report itemCount; a brand code "AB"
        // gives page "ab:browse:Search".
        shopAnalytics.trackSearchPage(
            searchQuery = query,
            trackingId = trackingId,
            resultCount = if (viewModel.suggestionType == SearchSuggestionType.Trending_Search.value)
                displayedResultCount
            else totalResultCount,
            sortOption = viewModel.sortOption,
            prevPageName = "Search",
            currentPageName = "${BrandConfig.get().brand.brandCode.lowercase()}:browse:Search"
        )
        // trending searches skip the search results event
        if (viewModel.suggestionType != SearchSuggestionType.Trending_Search.value) {
            shopAnalytics.trackSearchResults(
                searchQuery = query,
                trackingId = trackingId,
                resultCount = totalResultCount,
                sortOption = viewModel.sortOption,
            )
        }
    }

}
