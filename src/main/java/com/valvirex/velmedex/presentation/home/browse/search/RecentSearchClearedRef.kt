/*
 * Adapts the fragment's handler for clearing one recent search into a callback that takes that
 * entry.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import com.valvirex.velmedex.framework.home.browse.search.RecentSearch

internal class RecentSearchClearedRef(
    private val fragment: SearchFragment
) : (RecentSearch) -> Unit {
    override fun invoke(p1: RecentSearch) {
        fragment.onRecentSearchCleared(p1)
    }
}
