/*
 * Forwards keyword, label and search-type analytic to the fragment's product-list navigation, both
 * as a function object and through a named method.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic

internal class ProductListNavigator(private val fragment: SearchDarkFragment) : (String, String, SearchTypeAnalytic) -> Unit {
    override fun invoke(keyword: String, label: String, searchTypeAnalytic: SearchTypeAnalytic) {
        navigateToProductList(keyword, label, searchTypeAnalytic)
    }

    /**
     * Can be called directly; invoke takes this same path with unchanged arguments.
     */
    fun navigateToProductList(keyword: String, label: String, searchTypeAnalytic: SearchTypeAnalytic) {
        fragment.goToProductListFragment(keyword, label, searchTypeAnalytic)
    }
}
