/*
 * Adapts the fragment's department-search handler into a three-argument callback, forwarding both
 * strings and the search-type analytic in the same order.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic

internal class SearchByDepartmentRef(
    private val fragment: SearchFragment
) : (String, String, SearchTypeAnalytic) -> Unit {
    override fun invoke(p1: String, p2: String, p3: SearchTypeAnalytic) {
        fragment.onSearchByDepartment(p1, p2, p3)
    }
}
