package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import app.ui.common2.BrandConfig
import search.SearchSuggestionType

/**
 * Tracks search results and page load
 */
internal suspend fun ProductListDarkFragment.trackSearchResults(
    productsViewModel: ProductListViewModel
) {
    // submitData suspends, so the tracking below runs only after it returns.
    productListAdapter.submitData(productsViewModel.pagingData())
    // Nothing is tracked when searchQuery is null.
    searchQuery?.let { query ->
        // track the search page load
        val trackingId = buildSearchTrackingId(
            searchType = viewModel.suggestionType,
            searchQuery = query,
            searchScenario = viewModel.queryContext,
            0
        )
        // Both counts are read after submitData returns and are sent as strings.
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
