/*
 * Routes a keyword-plus-department search with its analytic type to the fragment, exposed both as
 * a three-argument function and as a named method.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic

internal class SearchByDepartmentHandler(private val fragment: SearchDarkFragment) : (
    String,
    String,
    SearchTypeAnalytic
) -> Unit {
    override fun invoke(keyword: String, department: String, searchTypeAnalytic: SearchTypeAnalytic) {
        onSearchByDepartment(keyword, department, searchTypeAnalytic)
    }

    /**
     * Invoke delegates here, so changing this method changes both ways of calling it.
     */
    fun onSearchByDepartment(keyword: String, department: String, searchTypeAnalytic: SearchTypeAnalytic) {
        fragment.onSearchByDepartment(keyword, department, searchTypeAnalytic)
    }
}
