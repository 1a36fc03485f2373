/*
 * Declares the contract for a product-list filter controller. One setup call receives the context,
 * the product-list and shared filter view models, and a lifecycle owner. The remaining members are
 * event handlers for the bottom sheet, tags, facets, sort and price.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.delegate

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.fullstory.FSPage
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterCategory
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import com.valvirex.velmedex.presentation.home.browse.shop.filter.SharedFilterViewModel

interface FilterManager {
    var initialSortByValue: SortOption?
    var fsFilterPage: FSPage

    /**
     * The store callback takes an Int and defaults to a no-op, so callers that never pick a store
     * can leave it out.
     */
    fun initFilterManager(
        context: Context,
        viewModel: ProductListViewModel,
        sharedFilterViewModel: SharedFilterViewModel,
        owner: LifecycleOwner,
        isKeywordSearch: Boolean,
        onSelectStore: (Int) -> Unit = {}
    )
    /**
     * With no arguments this shows the sheet with no facet given; pass false to hide it.
     */
    fun showBottomSheet(show: Boolean = true, exposedFacet: FilterCategory? = null)
    fun onDepartmentSelected(selection: FilterEntryModel)
    /**
     * The category defaults to null, so a caller can clear filters by key alone.
     */
    fun clearFiltersByType(type: FilterKey, category: FilterCategory? = null)
    fun onRatingOptionClick(option: FilterEntryModel)
    fun onTagRemoved(filterTag: HorizontalFilterTag): Boolean
    fun onCategoryFilterClicked(filter: FilterCategory)
    fun onSoldOutChange(isChecked: Boolean)
    fun onPickUpChange(isChecked: Boolean)
    fun onSizeClick(size: FilterEntryModel, parent: String, tab: String)
    /**
     * The product total is nullable, so implementers must handle an unknown count.
     */
    fun onShowResults(totalProducts: Int?)
    fun onClose()
    fun onSortOptionClick(option: SortOption)
    fun onCategoryClick(option: FilterEntryModel)
    fun onColorClick(option: FilterEntryModel)
    fun onFlexFacetClick(option: FilterEntryModel, facetId: String)
    /**
     * The bounds arrive as two Floats rather than as a FilterEntryModel like the other option
     * handlers.
     */
    fun onPriceRangeChange(min: Float, max: Float)
    fun resetFilter()
}
