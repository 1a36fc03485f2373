package com.valvirex.velmedex.presentation.home.browse.shop.filter

import android.view.View
import androidx.lifecycle.Observer

internal class ClearClickListener(private val fragment: FilterBottomFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        FilterBottomFragment.filterTags.addAll(fragment.visibleTags)
        fragment.productListViewModel.applyFilters(fragment.visibleTags, fragment.isPickupEnabled)
            .observe(fragment.viewLifecycleOwner, Observer(ClearObserverCallback))
        // The list is cleared last, after its tags were added to filterTags and passed to
        // applyFilters.
        fragment.visibleTags.clear()
    }
}
