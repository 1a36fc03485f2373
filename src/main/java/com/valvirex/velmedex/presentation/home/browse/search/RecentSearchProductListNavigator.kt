/*
 * Sends a recent-search tap to the fragment's product-list navigation with its keyword, label and
 * analytic type, usable as a three-argument lambda.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic

internal class RecentSearchProductListNavigator(private val fragment: SearchDarkFragment) : (String, String, SearchTypeAnalytic) -> Unit {
    override fun invoke(keyword: String, label: String, searchTypeAnalytic: SearchTypeAnalytic) {
        navigateToProductList(keyword, label, searchTypeAnalytic)
    }

    /**
     * Named entry point that invoke delegates to, so direct callers and lambda callers reach the
     * fragment the same way.
     */
    fun navigateToProductList(keyword: String, label: String, searchTypeAnalytic: SearchTypeAnalytic) {
        fragment.goToProductListFragment(keyword, label, searchTypeAnalytic)
    }
}
