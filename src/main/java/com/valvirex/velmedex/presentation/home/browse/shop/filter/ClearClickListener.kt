package com.valvirex.velmedex.presentation.home.browse.shop.filter

import android.view.View
import androidx.lifecycle.Observer

internal class ClearClickListener(private val fragment: FilterBottomFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Clearing drops the selected tags first, so filterTags is emptied and applyFilters gets
        // no tags.
        fragment.visibleTags.clear()
        FilterBottomFragment.filterTags.clear()
        fragment.productListViewModel.applyFilters(fragment.visibleTags, fragment.isPickupEnabled)
            .observe(fragment.viewLifecycleOwner, Observer(ClearObserverCallback))
    }
}
