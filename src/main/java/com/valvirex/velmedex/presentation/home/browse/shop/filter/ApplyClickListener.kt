/*
 * Handles the apply click: it adds the fragment's visible tags to the shared static filterTags,
 * asks the view model to apply them with the pickup flag, then empties visibleTags.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import android.view.View
import androidx.lifecycle.Observer

internal class ApplyClickListener(private val fragment: FilterBottomFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // filterTags is added to, not replaced, so tags from earlier applies stay in it.
        FilterBottomFragment.filterTags.addAll(fragment.visibleTags)
        fragment.productListViewModel.applyFilters(fragment.visibleTags, fragment.isPickupEnabled)
            .observe(fragment.viewLifecycleOwner, Observer(ApplyObserverCallback))
        // Cleared only after applyFilters is called, so that call still receives the selected
        // tags.
        fragment.visibleTags.clear()
    }
}
