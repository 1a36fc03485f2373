/*
 * Lazily builds the MainFilterRecyclerAdapter for a MainFiltersFragment and caches it in a
 * property reference, so later calls return the same instance.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import adapter.MainFilterRecyclerAdapter
import kotlin.reflect.KMutableProperty0

class FilterAdapterProvider(
    private val filterAdapterHolder: KMutableProperty0<MainFilterRecyclerAdapter?>,
    private val fragment: MainFiltersFragment
) : () -> MainFilterRecyclerAdapter {

    // Creates the adapter on first access and stores it in the backing property
    override fun invoke(): MainFilterRecyclerAdapter {
        var filterAdapter = filterAdapterHolder.get()
        if (filterAdapter == null) {
            // The adapter's selection callback forwards to the fragment's filterSelectionListener.
            filterAdapter = MainFilterRecyclerAdapter(FilterSelectionListener(fragment))
            // If the holder is later set back to null, the next call builds a fresh adapter.
            filterAdapterHolder.set(filterAdapter)
        }
        return filterAdapter
    }
}
