/*
 * Passes a cleared recent-search entry on to the fragment's handler, and invoke and the named
 * method take the same path.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.framework.home.browse.search.RecentSearch

internal class RecentSearchClearedHandler(private val fragment: SearchDarkFragment) : (RecentSearch) -> Unit {
    override fun invoke(recentSearch: RecentSearch) {
        onRecentSearchCleared(recentSearch)
    }

    fun onRecentSearchCleared(recentSearch: RecentSearch) {
        fragment.onRecentSearchCleared(recentSearch)
    }
}
