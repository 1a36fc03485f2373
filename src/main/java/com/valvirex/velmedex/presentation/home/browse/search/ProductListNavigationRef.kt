/*
 * Adapts the fragment's product-list navigation into a three-argument callback, passing both
 * strings and the search-type analytic through unchanged and in order.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic

internal class ProductListNavigationRef(
    private val fragment: SearchFragment
) : (String, String, SearchTypeAnalytic) -> Unit {
    override fun invoke(p1: String, p2: String, p3: SearchTypeAnalytic) {
        fragment.goToProductListFragment(p1, p2, p3)
    }
}
