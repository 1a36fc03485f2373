/*
 * Connects the product-list filter bottom sheet to two view models. ProductListViewModel holds the
 * applied query params and re-fetches filters and products. SharedFilterViewModel holds the
 * visible horizontal tags and the sheet's navigation. initFilterManager must run before anything
 * else, because it assigns the lateinit references and registers the observers. Most user actions
 * first change the shared tag list, then ask ProductListViewModel for a LiveData that is observed
 * with an empty lambda on the stored lifecycle owner. Opening the sheet takes a snapshot of sort,
 * params and department so onClose can roll them back, and onShowResults commits the choices.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.delegate

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.fullstory.FS
import com.fullstory.FSPage
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.FilterModelMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.addFilterAndGetFilters
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.addFilterAndGetFiltersToSelector
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.addUniqueValueFilterAndGetFilters
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.clearCategoryFiltersAndGetFilters
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterCategory
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTagType
import com.valvirex.velmedex.presentation.home.browse.shop.filter.SharedFilterViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.isAccessibilityServiceEnabled
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import java.lang.ref.WeakReference
import java.util.LinkedList

class FilterManagerImpl : FilterManager {

    /**
     * Held weakly, so this manager does not keep the screen's objects alive. Every use goes
     * through get() with a null guard, so a call made after collection does nothing.
     */
    private lateinit var viewModelRef : WeakReference<ProductListViewModel>
    private lateinit var sharedViewModelRef : WeakReference<SharedFilterViewModel>
    private lateinit var viewLifecycleOwnerRef : WeakReference<LifecycleOwner>
    private lateinit var contextRef : WeakReference<Context>
    /**
     * Called with request code 0 when pickup is turned on but no store is chosen yet.
     */
    private var goToStoreSelector : ((requestCode: Int) -> Unit)? = null
    /**
     * Taken when the sheet opens and written back by dismissLocalChanges if the user closes
     * without applying.
     */
    override var initialSortByValue : SortOption? = null
    override var fsFilterPage : FSPage= FS.page("Product Filter")
    /**
     * Copied from the isBloomreach argument and used only to build size params when category
     * product search is off.
     */
    private var isKeywordSearch: Boolean = false
    private val filterModelMapper : FilterModelMapper by lazy { FilterModelMapper() }

    /**
     * Every other member reads these references, and an uninitialized lateinit property throws, so
     * this call must come first.
     */
    override fun initFilterManager(context: Context, vm: ProductListViewModel, sharedFilterVm: SharedFilterViewModel, owner: LifecycleOwner,isBloomreach: Boolean, onSelectStore: (requestCode:Int)->Unit) {
        contextRef = WeakReference(context)
        viewModelRef = WeakReference(vm)
        sharedViewModelRef = WeakReference(sharedFilterVm)
        viewLifecycleOwnerRef = WeakReference(owner)
        isKeywordSearch = isBloomreach
        goToStoreSelector = onSelectStore

        // Must run after the references are assigned, because the observers read the owner and
        // both view models through them.
        initObservers()
    }

    /**
     * The snapshot is taken only when the sheet is shown, and the sheet's visibility is updated in
     * both cases. Nothing happens if the shared view model was collected.
     */
    override fun showBottomSheet(show: Boolean, exposedFacet: FilterCategory?) {
        sharedViewModelRef.get()?.let { sharedViewModel ->
            if (show) {
                // The list's own applied tags become the baseline that the sheet edits and that
                // onClose checks.
                sharedViewModel.initialTags = viewModelRef.get()?.tagList.orEmpty()
                sharedViewModel.setFilterTags(sharedViewModel.initialTags)
                viewModelRef.get()?.let { viewModel ->
                    viewModel.filtersClosedBeforeApply = false
                    initialSortByValue = viewModel.onSortOptionSelected.value
                    sharedViewModel.wasDRALATIXEnabledOnStart = viewModel.isPickUpActive
                    viewModel.let {
                        // The old snapshot is cleared before copying, so params from an earlier
                        // session do not build up.
                        it.initialFilterQueryParams.clear()
                        it.initialFilterQueryParams.addAll(it.filterQueryParams)
                        it.initialHasUserRemovedTag = it.hasUserRemovedTag
                        sharedViewModel.preselectedDepartmentTag = it.selectedDepartmentTag
                        // Pending params start empty for each session, so only changes made in
                        // this sheet count as unapplied.
                        it.filterQueryParamsBeforeApply.clear()
                    }
                }
                // If a facet is given, the sheet opens on that facet's page. Otherwise it opens on
                // the main list.
                exposedFacet?.let {
                    sharedViewModel.navigateTo(it)
                } ?: run {
                    sharedViewModel.navigateToMain()
                }
            }

            sharedViewModel.showBottomSheet(show)
        }
    }


    /**
     * Static department state on ProductListFragment is cleared first, then the view model's
     * params and department, then a refetch runs.
     */
    override fun resetFilter() {
        ProductListFragment.selectedDepartmentTagsList = null
        ProductListFragment.hasUserSelectedDepartment = false
        viewModelRef.get()?.let {
            // clearFilterParams runs while hasUserRemovedTag is false, and the flag is then set to
            // true along with hasUserRemovedDeptTag.
            it.hasUserRemovedTag = false
            it.clearFilterParams()
            it.selectedDepartmentTag = null
            it.hasUserRemovedTag = true
            it.hasUserRemovedDeptTag = true
            it.departmentName = null
            it.onSoldOutFiltering = true
            it.getFiltersSuspend()
        }
        // The toolbar count and the tag list are refreshed after the refetch starts, and the
        // user-applied sort flag is reset.
        sharedViewModelRef.get()?.updateBottomSheetToolbarCount()
        sharedViewModelRef.get()?.setFilterTags()
        sharedViewModelRef.get()?._isSortAppliedByUser?.value = false
    }

    /**
     * Clears the sort selection when type is SORTBY, then removes tags of the given key. Example:
     * type COLOR with a null category removes every color tag. If the category's filterId is "x",
     * only color tags whose queryName is "x" are removed.
     */
    override fun clearFiltersByType(type: FilterKey, category: FilterCategory?) {
        viewModelRef.get()?.let {
            if(type == FilterKey.SORTBY) {
                it.onSortOptionSelected.value = null
            }
        }

        if (type == FilterKey.SORTBY) {
            sharedViewModelRef.get()?.resetSortSelectionToDefault()
        }

        val sharedViewModel = sharedViewModelRef.get()
        val tags = sharedViewModel?.tags
        val filtersToClear = LinkedList<HorizontalFilterTag>()
        if (sharedViewModel != null && tags != null) {
            val filteredTags = tags.filter { tag ->
                val hasSameKey = tag.filterKey == type
                val tagId = category?.filterId
                if (category == null || tagId == null)
                    hasSameKey
                else
                    hasSameKey && tag.queryName == tagId
            }
            // toSet drops duplicate tags before they are collected.
            filtersToClear.addAll(filteredTags.toSet())
        }

        // The shared list is rebuilt from the current tags minus those collected above.
        sharedViewModelRef.get()?.setFilterTags(
            this.tags.filterIndexed { _, it ->
                !filtersToClear.contains(it)
            }
        )

        // The view model receives the same removed tags so it can drop their params and fetch
        // again.
        viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
            viewModelRef.get()?.clearCategoryFiltersAndGetFilters(filtersToClear)?.observe(lifecycleOwner) {}
        }
    }

    /**
     * orZero turns a null count into 0, so a null or zero result count changes nothing and the
     * sheet stays open.
     */
    override fun onShowResults(totalProducts: Int?) {
        if(totalProducts.orZero() != 0) {
            viewModelRef.get()?.let {
                it.filtered = true
                val sharedViewModel = sharedViewModelRef.get()
                // If the shared view model or its tags are null, the empty list given to onNull is
                // passed instead.
                it.updateFilterTags(sharedViewModel?.tags?.toMutableList().onNull(mutableListOf()))
                it.filterQueryParamsBeforeApply.clear()
                // DRALATIX analytics fire only once per pickup toggle. onPickUpChange sets the flag
                // and it is cleared here before tracking.
                if (it.trackDRALATIXToggled) {
                    it.trackDRALATIXToggled = false
                    it.trackCdpDralatix(
                        isEnabled = it.isPickUpActive,
                        category = if(!it.isFromSearch()) it.subcategoryForAnalytics else null
                    )
                }

                it.filteredProductsListViewedAnalytics()
                it.refreshProductListWithFilter()
                // The sheet is hidden only after the product list refresh has been requested.
                sharedViewModelRef.get()?.showBottomSheet(false)

            }
        }
    }

    /**
     * A department with a null value adds no tag and no param, but the fragment's static
     * department fields below are still set.
     */
    override fun onDepartmentSelected(department: FilterEntryModel) {
        department.value?.let { value ->
            viewModelRef.get()?.let {
                // Two equal tags are built: one becomes the view model's selected department, the
                // other is added to the shared tag list.
                it.selectedDepartmentTag = HorizontalFilterTag(
                    filterKey = FilterKey.DEPARTMENT,
                    displayString = department.label ?: "",
                    value = value,
                    horizontalFilterTagType = HorizontalFilterTagType.DepartmentItemSelected)

                viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
                    it
                        .addFilterAndGetFilters(
                            FilterQueryParam(
                                param = ParamsUtil.convertToParam(
                                    FilterKey.DEPARTMENT.id(),
                                    value,
                                ),
                                value = value,
                            ),
                        )
                        .observe(lifecycleOwner) {}
                }
            }
            sharedViewModelRef.get()?.addDepartmentTag(
                HorizontalFilterTag(
                filterKey = FilterKey.DEPARTMENT,
                displayString = department.label ?: "",
                value = value,
                horizontalFilterTagType = HorizontalFilterTagType.DepartmentItemSelected)
            )
        }
        // The fragment-level statics record the user's department choice for later screens.
        ProductListFragment.selectedDepartmentTagsList = department
        ProductListFragment.hasUserSelectedDepartment = true
        sharedViewModelRef.get()?.let {
            // If the first department tag in the list equals the one preselected when the sheet
            // opened, the user picked the same department again. In that case
            // hasUserRemovedDeptTag goes back to false.
            if(it.preselectedDepartmentTag != null
                && (it.preselectedDepartmentTag == it.tags?.firstOrNull { tag -> tag.filterKey ==  FilterKey.DEPARTMENT} )){
                viewModelRef.get()?.hasUserRemovedDeptTag = false
            }
        }
    }

    /**
     * Returns true only for a department tag, which clears all filters. Every other key removes
     * just its own filter and returns false, and so does a collected view model.
     */
    override fun onTagRemoved(filterTag: HorizontalFilterTag): Boolean {
        viewModelRef.get()?.let { viewModel ->
            when (filterTag.filterKey) {
                FilterKey.DEPARTMENT -> {
                    viewModel.selectedDepartmentTag = null
                    viewModel.hasUserRemovedTag = true
                    ProductListFragment.hasUserSelectedDepartment = false
                    ProductListFragment.selectedDepartmentTagsList = null
                    viewModel.hasUserRemovedDeptTag = true
                    // Sort is reset too, because removing the department clears every filter.
                    viewModel.resetSortBy()

                    viewLifecycleOwnerRef.get()?.let {
                        viewModel.clearAllFiltersAndGetFilters().observe(it) {}
                    }
                    // Once all filters are gone the sort no longer counts as user-applied.
                    sharedViewModelRef.get()?._isSortAppliedByUser?.value = false

                    return true
                }
                FilterKey.PRICE -> {
                    // The price slider selection is reset before the price param is removed.
                    viewModel.resetSelectedPrice()

                    viewLifecycleOwnerRef.get()?.let {
                        viewModel.removeFilterAndGetFilters(filterTag).observe(it) {}
                    }
                }
                FilterKey.SORTBY -> {
                    viewLifecycleOwnerRef.get()?.let {
                        viewModel.removeSortByAndGetFilters().observe(it) {}
                    }
                }
                else -> {
                    viewLifecycleOwnerRef.get()?.let {
                        viewModel.removeFilterAndGetFilters(filterTag).observe(it) {}
                    }
                }
            }
        }
      return false
    }

    /**
     * Marks the toggle so the next onShowResults sends DRALATIX analytics. The pickup state observer
     * then decides whether to refetch or open the store selector.
     */
    override fun onPickUpChange(isChecked: Boolean) {
        viewModelRef.get()?.let {
            it.trackDRALATIXToggled = true
            if (isChecked) {
                it.onPickupActivated()
            } else {
                it.onPickupDisabled()
            }
        }
    }

    /**
     * The flag is stored on the view model and also sent as a "wantsSoldOut" param with the value
     * "true" or "false".
     */
    override fun onSoldOutChange(isChecked: Boolean) {
        viewModelRef.get()?.let {
            it.onSoldOutFiltering = isChecked
            viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
               it.addUniqueValueFilterAndGetFilters(
                   FilterQueryParam(
                       param = ParamsUtil.convertToParam("wantsSoldOut", isChecked.toString(),),
                   value = isChecked.toString()
               )
               )
                    .observe(lifecycleOwner) {}
            }
        }
    }

    override fun onCategoryFilterClicked(filter: FilterCategory) {
        sharedViewModelRef.get()?.navigateTo(filter)
    }

    /**
     * Deselecting removes the first tag with the same value, whatever its filter key.
     */
    override fun onCategoryClick(option: FilterEntryModel) {
        if (option.isSelected) {
            addCategoryToTags(option)
        } else {
            removeATag { value, _ -> value == option.value }
        }
    }

    /**
     * Setting the sort option comes before the view model builds the sort params and refetches.
     */
    override fun onSortOptionClick(option: SortOption) {
        viewModelRef.get()?.onSortOptionSelected?.value = option
        addSortByToTags()
    }

    override fun onRatingOptionClick(option: FilterEntryModel) {
        // Options without a queryName default to "reviewScore" before any tag is built from them.
        if (option.queryName.isNullOrEmpty()) {
            option.queryName = "reviewScore"
        }

        if (!option.value.isNullOrEmpty()) {
            addReviewScoreToTags(option)
        } else {
            removeATag { _, filterKey -> filterKey == FilterKey.REVIEWSCORE }
        }

    }

    override fun onPriceRangeChange(min: Float, max: Float) {
        sharedViewModelRef.get()?.let {
            // Price changes are only applied when no accessibility service is enabled
            if(contextRef.get()?.isAccessibilityServiceEnabled() == false) {
                addPriceToTags(min, max)
            }
        }
    }

    /**
     * Does nothing unless the shared view model reports that the filters are showing.
     */
    override fun onClose() {
        if (!showFilters) {
            return
        }
        sharedViewModelRef.get()?.let {
            dismissLocalChanges()
            viewModelRef.get()?.let { viewModel ->
                if (it.initialTags?.isNotEmpty() == true) {
                    viewModel.filtered = true
                }
            }
        }
        // The sheet is hidden after local changes are undone.
        showBottomSheet(false)
    }

    override fun onSizeClick(size: FilterEntryModel, parent: String, tab: String) {
        if (size.isSelected) {
            // The tab argument becomes addSizeToTags' parentGroup and the parent argument becomes
            // its parent.
            addSizeToTags(size, tab, parent)
        } else {
            // Removal here matches both the SIZE key and the value, so an equal value under
            // another key is kept.
            removeATag { value, filterKey ->
                filterKey == FilterKey.SIZE && value == size.value
            }
        }
    }

    override fun onColorClick(option: FilterEntryModel) {
        if (option.isSelected) {
            addColorToTags(option)
        } else {
            removeATag { value, filterKey -> value == option.value && filterKey == FilterKey.COLOR }
        }
    }

    override fun onFlexFacetClick(option: FilterEntryModel, facetId: String) {
        if (option.isSelected) {
            // Options without a queryName take the facet id, so the tag and the param can be
            // matched to their facet.
            if (option.queryName.isNullOrEmpty()) {
                option.queryName = facetId
            }
            addFlexFacetsToTags(option)
        } else {
            removeATag { value, _ -> value == option.value }
        }
    }

    /**
     * Both observers are tied to the stored owner's lifecycle. If the owner was collected, none
     * are registered.
     */
    private fun initObservers() {
        viewLifecycleOwnerRef.get()?.let { owner ->
            viewModelRef.get()?.onPickupStateChanged?.observe(owner) {
                // The non-null assertion throws if a null pickup state is emitted.
                onPickupStateChanged(it!!)
            }
            // Tag removals requested by the shared view model are passed on to the product list
            // view model.
            sharedViewModelRef.get()?.tagToRemove?.observe(owner) { tag ->
                viewModelRef.get()?.removeHorizontalTag(tag)
            }
        }
    }
    /**
     * Refetches filters when pickup is turned on with a store or turned off. Turning it on without
     * a store opens the store selector instead.
     */
    private fun onPickupStateChanged(pickupState: ProductListViewModel.PickupState) {
        viewModelRef.get()?.also { viewModel ->
            when (pickupState) {
                ProductListViewModel.PickupState.ActivatedAndStoreSelected -> {
                    viewModel.getFiltersSuspend()
                }
                ProductListViewModel.PickupState.ActivatedAndNoStoreSelected -> {
                    goToStoreSelector?.invoke(0)
                }
                ProductListViewModel.PickupState.Disabled -> {
                    viewModel.getFiltersSuspend()
                }
            }
        }
    }

    /**
     * Only the first tag that matches is removed, from both the shared list and the view model's
     * params. If nothing matches, nothing happens.
     */
    private fun removeATag(condition: (value: String, filterKey: FilterKey) -> Boolean) {
        (tags.find { condition(it.value, it.filterKey) }?.let { tag ->
            sharedViewModelRef.get()?.removeTag(tag)
            viewLifecycleOwnerRef.get()?.let {
                viewModelRef.get()?.removeFilterAndGetFilters(tag)?.observe(it) {}
            }
        })
    }

    /**
     * Null label or value becomes an empty string. The selection goes through a MULTIPLE selector,
     * so several categories can be active at once.
     */
    private fun addCategoryToTags(filterEntryModel: FilterEntryModel) {
        sharedViewModelRef.get()?.addFilterTag(
            filterModelMapper.getCategoryHorizontalTag(
                display = filterEntryModel.label.orEmpty(),
                value = filterEntryModel.value.orEmpty(),
            ),
        )
        viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
            viewModelRef.get()?.addFilterAndGetFiltersToSelector(filterEntryModel, SelectorType.MULTIPLE)
                ?.observe(lifecycleOwner) {}
        }
    }

    /**
     * The display string joins the group, the parent and the label. Example: "Tops", "Regular" and
     * "M" give "Tops: Regular M".
     */
    private fun addSizeToTags(filterEntryModel: FilterEntryModel, parentGroup: String, parent: String) {
        sharedViewModelRef.get()?.addFilterTag(filterModelMapper.getSizeHorizontalTag(
            display = "${parentGroup}: ${parent} ${filterEntryModel.label}",
            value = filterEntryModel.value.orEmpty(),
            parentGroup = parentGroup,
            parent = parent
        ))
        viewModelRef.get()?.let {
            viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
                it.addFilterAndGetFilters(FilterQueryParam(
                    param = if(it.isCategoryProductSearchEnable()){
                        ParamsUtil.convertToParam(FilterKey.SIZE.id(), filterEntryModel.value.orEmpty())
                    } else{
                        ParamsUtil.getSizeParam(parentGroup, filterEntryModel.value.orEmpty(), isKeywordSearch)
                    },
                    value = filterEntryModel.value.orEmpty()
                ))
                    .observe(lifecycleOwner) { }
            }
        }
    }

    /**
     * The color tag and its param both use the option's value, which is what onColorClick matches
     * on when the color is deselected.
     */
    private fun addColorToTags(filterEntryModel: FilterEntryModel) {
        sharedViewModelRef.get()?.addFilterTag(filterModelMapper.getColorHorizontalTag(
            display = filterEntryModel.label.orEmpty(),
            value = filterEntryModel.value.orEmpty()
        ))
        viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
            viewModelRef.get()?.addFilterAndGetFilters(
                FilterQueryParam(
                    param = ParamsUtil.convertToParam(FilterKey.COLOR.id(), filterEntryModel.value.orEmpty()),
                    value = filterEntryModel.value.orEmpty()
                ),
            )?.observe(lifecycleOwner) {}
        }
    }

    /**
     * queryName has already been defaulted to the facet id by onFlexFacetClick before the tag is
     * built.
     */
    private fun addFlexFacetsToTags(filterEntryModel: FilterEntryModel) {
        sharedViewModelRef.get()?.addFilterTag(
            filterModelMapper.getFlexFacetsHorizontalTag(
                display = filterEntryModel.label.orEmpty(),
                value = filterEntryModel.value.orEmpty(),
                queryName = filterEntryModel.queryName.orEmpty()
            )
        )
        viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
            viewModelRef.get()?.addFilterAndGetFiltersToSelector(filterEntryModel, SelectorType.MULTIPLE)
                ?.observe(lifecycleOwner) {}
        }
    }

    /**
     * Only the view model's sort params are updated here. No tag is added to the shared list.
     */
    private fun addSortByToTags() {
        viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
            viewModelRef.get()?.setSortByAndGetFilters()?.observe(lifecycleOwner) {}
        }
    }

    /**
     * replaceTag together with a SINGLE selector keeps only one rating choice active.
     */
    private fun addReviewScoreToTags(filterEntryModel: FilterEntryModel) {
        sharedViewModelRef.get()?.replaceTag(
            filterModelMapper.getReviewScoreHorizontalTag(
                display = filterEntryModel.label.orEmpty(),
                value = filterEntryModel.value.orEmpty(),
            )
        )
        viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
            viewModelRef.get()?.addFilterAndGetFiltersToSelector(filterEntryModel, SelectorType.SINGLE)
                ?.observe(lifecycleOwner) {}
        }
    }

    /**
     * An existing price tag is updated in place at its current index, and its old param is removed
     * by matching its value. If there is no price tag, a new one is added.
     */
    private fun addPriceToTags(minPrice: Float, maxPrice: Float) {
        val priceDisplayString = filterModelMapper.getPriceDisplay(minPrice, maxPrice)
        val priceValueString = filterModelMapper.getPriceValue(minPrice, maxPrice)
        tags.find { it.filterKey == FilterKey.PRICE }?.let { priceTag ->
            val indexToUpdate = tags.indexOf(priceTag)
            viewModelRef.get()?.let { viewModel ->
                viewModel.filterQueryParams?.apply {
                    this.firstOrNull { it.param == ParamsUtil.convertToParam(FilterKey.PRICE.id(), priceTag.value) }
                        ?.let { this.remove(it) }
                }
            }
            updateCurrentPrice(indexToUpdate, priceDisplayString, priceValueString)
        } ?: run {
            sharedViewModelRef.get()?.addFilterTag(filterModelMapper.getPriceHorizontalTag(
                display = priceDisplayString,
                value = priceValueString,
            ))
        }
        viewModelRef.get()?.let{ viewModel ->
            viewModel.filterQueryParams.removeIf { it.param.contains(FilterKey.PRICE.id())}
            viewLifecycleOwnerRef.get()?.let { lifecycleOwner ->
                viewModel.addFilterAndGetFilters(
                    FilterQueryParam(
                        param = ParamsUtil.convertToParam(FilterKey.PRICE.id(), priceValueString),
                        value = priceValueString
                    ),
                )
                    .observe(lifecycleOwner) {}
            }
        }
    }

    /**
     * The index comes from addPriceToTags. copy keeps the tag's key and type and changes only its
     * text and value.
     */
    private fun updateCurrentPrice(index: Int, displayString: String, value: String) {
        sharedViewModelRef.get()?.let { sharedViewModel ->
            val tagAtIndex = tags[index]
            sharedViewModel.replaceTag(
                tag = tagAtIndex.copy(
                    displayString = displayString,
                    value = value,
                ),
            )
        }
    }

    /**
     * Rolls back to the state captured in showBottomSheet: the department, the sort, the DRALATIX
     * state at the start, and the fragment statics.
     */
    private fun dismissLocalChanges() {
        viewModelRef.get()?.let { viewModel ->
            viewModel.filtersClosedBeforeApply = true
            viewModel.selectedDepartmentTag = sharedViewModelRef.get()?.preselectedDepartmentTag
            viewModel.onSortOptionSelected.value = initialSortByValue
            viewModel.onFilterCancel(sharedViewModelRef.get()?.wasDRALATIXEnabledOnStart == true)
            // The department entry is rebuilt from the restored tag with a count of 0. A null tag
            // clears the entry.
            ProductListFragment.selectedDepartmentTagsList = viewModel.selectedDepartmentTag?.let {
                FilterEntryModel(
                    value = it.value,
                    label = it.displayString,
                    quantity = 0,
                    hex = null,
                    isSelected = true,
                    queryName = it.queryName
                )
            }
            if(viewModel.selectedDepartmentTag == null) {
                ProductListFragment.hasUserSelectedDepartment = false
            }
            viewModel.filterQueryParamsBeforeApply.clear()
        }
        // setFilterTags is called with init = true after the view model is restored.
        sharedViewModelRef.get()?.setFilterTags(isDismiss = true)
    }

    private val showFilters: Boolean get() = sharedViewModelRef.get()?.showFilters?.value == true

    /**
     * Returns an empty list if the shared view model or its tags are null, so the lookups above
     * just find nothing.
     */
    private val tags: List<HorizontalFilterTag> get() = sharedViewModelRef.get()?.tags.orEmpty()
    private val currentBrand: Brand get() = BrandManager.INSTANCE.currentBrand
}
