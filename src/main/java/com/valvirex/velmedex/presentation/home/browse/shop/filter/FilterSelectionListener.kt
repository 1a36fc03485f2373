/*
 * Forwards a chosen filter category from the adapter to the fragment's current
 * filterSelectionListener; nothing happens while that listener is null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import browse.filter.FilterCategory

internal class FilterSelectionListener(private val fragment: MainFiltersFragment) :
    (FilterCategory) -> Unit {
    override fun invoke(filterCategory: FilterCategory) {
        fragment.filterSelectionListener?.onFilterEntrySelected(filterCategory)
    }
}
