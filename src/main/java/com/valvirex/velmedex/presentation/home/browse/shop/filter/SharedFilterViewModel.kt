/*
 * Keeps the state of the filter bottom sheet, shared between its screens: parsed facet options,
 * selected-filter tags, sort options, toolbar labels and which sub-screen is shown. parseFilters
 * turns a filter response into a new FilterState, and setSortOptions then merges the sort choices
 * into that state. The tag methods edit the tag list, and getSortedTags keeps it ordered as
 * department, then sort, then everything else. Getters read filters.value on every access, so
 * navigateTo and navigateToMain always build screens from the latest state. removedTags records a
 * tag list the user cleared, so that parseFilters does not rebuild it from the response's selected
 * entries.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.FilterModelMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ManualFacetsOrder
import com.valvirex.velmedex.presentation.home.browse.shop.filter.state.FilterState
import com.valvirex.velmedex.presentation.home.browse.shop.filter.state.ToolbarState
import com.valvirex.velmedex.presentation.home.browse.shop.filter.state.UiState
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SharedFilterViewModel : ViewModel() {

    private val filterModelMapper: FilterModelMapper by lazy { FilterModelMapper() }

    private val _showFilters = SingleLiveData<Boolean>()
    val showFilters: LiveData<Boolean> = _showFilters

    fun showBottomSheet(show: Boolean = true) {
        // Writes only when the requested visibility differs from the current value, so repeated
        // calls with the same flag emit nothing new.
        if (showFilters.value != show) _showFilters.value = show
    }

    var preselectedDepartmentTag: HorizontalFilterTag? = null

    var wasDRALATIXEnabledOnStart: Boolean = false

    private val _uiState = MutableStateFlow<UiState>(UiState.Main())
    val uiState : StateFlow<UiState> = _uiState.asStateFlow()

    private val _filters = MutableStateFlow(FilterState())
    val filters : StateFlow<FilterState> = _filters.asStateFlow()

    private val _toolbar = MutableStateFlow(ToolbarState())
    val toolbar : StateFlow<ToolbarState> = _toolbar.asStateFlow()

    /**
     * Read by setSortOptions: when true, any selected option counts; otherwise a selected
     * "Featured" option is ignored. resetSortSelectionToDefault sets it back to false.
     */
    val _isSortAppliedByUser = SingleLiveData<Boolean>()
    val isSortAppliedByUser: LiveData<Boolean> = _isSortAppliedByUser

    var initialTags: List<HorizontalFilterTag> = mutableListOf()
    /**
     * Filled when the tag list is emptied by setFilterTags or removeTag. While it is non-empty and
     * tags are empty, parseFilters leaves the tags empty and does not rebuild them.
     */
    var removedTags: List<HorizontalFilterTag> = mutableListOf()

    /**
     * Non-empty new tags clear removedTags. Empty tags without dismiss record the current tags as
     * removed before clearing them. Empty tags on dismiss leave removedTags as it was.
     */
    fun setFilterTags(newTags: List<HorizontalFilterTag> = emptyList(), isDismiss: Boolean = false){
        if (newTags.isNotEmpty()) removedTags = mutableListOf()
        else if (isDismiss.not()) removedTags = tags.toMutableList()

        _filters.value = _filters.value.copy(
            tags = getSortedTags(newTags)
        )
    }

    fun addFilterTag(tag: HorizontalFilterTag){
        // The new tag gets a sortOrder one above the current first tag and is placed in front.
        // sortedBy is stable, so the new tag stays first within its group.
        _filters.value = _filters.value.copy(tags = getSortedTags(listOf(getUpdatedTagOrder(tag)) + tags))
    }

    /**
     * Inserted at index 0 without getSortedTags, which still matches that ordering because
     * department tags rank first.
     */
    fun addDepartmentTag(department: HorizontalFilterTag){
        val updatedTags = _filters.value.tags.toMutableList()
            .apply {
                    add(0, getUpdatedTagOrder(department))
            }
        _filters.value = _filters.value.copy(tags = updatedTags)
    }

    fun replaceTag(tag: HorizontalFilterTag){
        // Drops every tag with the same filterKey, so only one tag per key remains after the
        // replacement.
        val existingFilters = tags.filter { it.filterKey != tag.filterKey }
        val updatedTags = listOf(getUpdatedTagOrder(tag)) + existingFilters
        _filters.value = _filters.value.copy(tags = getSortedTags(updatedTags))
    }

    private val _tagToRemove = SingleLiveData<HorizontalFilterTag>()
    val tagToRemove: LiveData<HorizontalFilterTag> = _tagToRemove

    fun removeTag(tag: HorizontalFilterTag) {
        // minus removes only the first equal tag. If that empties the list, the tag is remembered
        // so parseFilters will not re-add tags from the selections.
        val newFilterTags = tags.minus(tag)
        if (newFilterTags.isEmpty()) removedTags = mutableListOf(tag)
        _filters.value = _filters.value.copy(tags = newFilterTags)
        _tagToRemove.value = tag
    }

    fun setSortOptions(options: List<SortOption>, updateQueryParams: (HorizontalFilterTag) -> Unit = {}) {
        val sortedByUser = _isSortAppliedByUser.value
        // When the user has not sorted, a selected "Featured" option is skipped. For example,
        // options [Featured(selected), Price(unselected)] give null, with count 0 and no sort tag.
        val selectedSortOption = options.firstOrNull { if (sortedByUser == true) it.isSelected else (it.isSelected && !isReviewScoreFeatured(it.label)) }

        val mainEntriesWithSortOption = mainEntries.map {
            if (it.filterId == FilterKey.SORTBY.id()) {
                it.copy(
                    selectedText = selectedSortOption?.label,
                    count = options.count { option ->
                        if (sortedByUser == true) option.isSelected
                        else (option.isSelected && !isReviewScoreFeatured(option.label))
                    }
                )
            } else it
        }

        // Starts from the tags that are not sort tags. If no option is selected, the old sort tags
        // are simply dropped.
        var updatedFilterTags: MutableList<HorizontalFilterTag> = tags.filter { it.filterKey != FilterKey.SORTBY }.toMutableList()
        selectedSortOption?.let { selectedOption ->
            if (tags.any {
                it.filterKey == FilterKey.SORTBY &&
                        it.value == selectedOption.sort
                }){
                updatedFilterTags = tags.toMutableList()
            } else {
                val mappedSortTags = filterModelMapper.mapFilterModelsToHorizontalTags(emptyList(), selectedOption)
                // Each mapped sort tag whose value is not already present is put first and
                // reported through updateQueryParams.
                mappedSortTags.forEach { tag ->
                    if (updatedFilterTags.none { it.value == tag.value }) {
                        updatedFilterTags.add(0, tag)
                        updateQueryParams(tag)
                    }
                }
            }
        }

        _filters.value = _filters.value.copy(
            mainOptions = mainEntriesWithSortOption,
            sortByOptions = options,
            tags = getSortedTags(updatedFilterTags)
        )
    }

    /**
     * These getters read filters.value on every access rather than keeping a snapshot.
     */
    val departments : List<FilterEntryModel> get() =
        filters.value.departments

    val tags: List<HorizontalFilterTag> get() =
        filters.value.tags

    private val mainEntries : List<FilterCategory> get() =
        filters.value.mainOptions

    val sizes : Map<String, Map<String, List<FilterEntryModel>>> get() =
        filters.value.sizeOptions

    val colors : List<FilterEntryModel> get() =
        filters.value.colorOptions

    val prices : List<FilterEntryModel> get() =
        filters.value.priceOptions

    val categories : List<FilterEntryModel> get() =
        filters.value.categoryOptions

    private val customerRatings : List<FilterEntryModel> get() =
        filters.value.reviewScoreOptions

    private val sortingOptions: List<SortOption> get() =
        filters.value.sortByOptions

    private val flexFacets: Map<String, List<FilterEntryModel>> get() =
        filters.value.flexFacetOptions

    fun updateBottomSheetRightText(label: String){
        _toolbar.value = _toolbar.value.copy(label = label)
    }

    fun updateBottomSheetToolbarTitle(title: String){
        _toolbar.value = _toolbar.value.copy(title = title)
    }

    fun updateBottomSheetToolbarCount(count: Int = 0){
        _toolbar.value = _toolbar.value.copy(count = count)
    }

    fun navigateToMain(){
        // Rebuilds Main only when another screen is showing, so the same call made twice causes
        // only one emission.
        if (uiState.value !is UiState.Main) _uiState.value = UiState.Main(
            departments = departments,
            tags = tags
        )
    }

    fun navigateTo(filter: FilterCategory){
        // The id is lowercased to match the keys. The department id returns early and leaves
        // uiState unchanged, while the flex-facet lookup uses the original id.
        _uiState.value = when(filter.filterId.lowercase()){
            FilterKey.DEPARTMENT.id() -> return
            FilterKey.STYLE.id(), FilterKey.CATEGORY.id() -> UiState.Category(categories)
            FilterKey.SIZE.id() -> UiState.Size(sizes)
            FilterKey.COLOR.id() -> UiState.Colors(colors)
            FilterKey.PRICE.id() -> UiState.Price(prices)
            FilterKey.REVIEWSCORE.id() -> UiState.ReviewScore(customerRatings)
            FilterKey.SORTBY.id() -> UiState.SortBy(sortingOptions)
            else -> UiState.FlexFacet(flexFacets[filter.filterId] ?: listOf(), filter)
        }
    }

    fun parseFilters(response: List<FilterModel>, updateQueryParams: (HorizontalFilterTag) -> Unit = {}) {
        // An empty response leaves the options, tags and toolbar count exactly as they were.
        if (response.isEmpty()) return

        val selectedFilters = mutableListOf<FilterEntryModel>()

        val filterOptions: MutableList<FilterCategory> = mutableListOf()
        val selectedSizes: MutableList<String> = mutableListOf()
        // Every option list starts empty here, so previous options are replaced and only the tags
        // are carried over.
        val newState = FilterState()

        response.forEach { model ->
            var filterId = model.id ?: ""
            var selectedPriceFilterString = ""
            val selectedFilter = model.entries?.filter { it.isSelected }

            when {
                filterId == FilterKey.DEPARTMENT.id() -> {
                    model.entries?.let { entries ->
                        newState.departments = entries.sortedByDescending { it.label }
                    }
                }

                // Fit facets are grouped by their last segment, capitalized. For example,
                // "fit-women-petite" becomes "Petite", and the model is stored under
                // sizeOptions["Petite"][model.name], so models with the same fit share one inner
                // map.
                filterId.startsWith("fit-") -> {
                    // Keep only the part after the last '-' and capitalize it
                    for (index in filterId.indices.reversed()) {
                        if (filterId[index] == '-') {
                            filterId = filterId.substring(index + 1)
                            break
                        }
                    }
                    if (filterId.isNotEmpty()) {
                        filterId = filterId[0].toString().uppercase() + filterId.substring(1)
                    }
                    model.entries?.let {
                        if (newState.sizeOptions.containsKey(filterId)) {
                            newState.sizeOptions[filterId]?.put(model.name ?: "", it)
                        } else {
                            newState.sizeOptions[filterId] = mutableMapOf((model.name ?: "") to it)
                        }
                    }
                    // Selected entries become display strings that feed the single combined Size
                    // category built after the loop.
                    getSelectedSizeFilters(filterId, model.name, selectedFilter)?.let {
                        selectedSizes.addAll(it)
                    }
                }

                else -> {
                    when {
                        filterId == FilterKey.STYLE.id() || filterId == FilterKey.CATEGORY.id() -> {
                            model.entries?.let { newState.categoryOptions = it }
                        }

                        filterId == FilterKey.COLOR.id() -> {
                            model.entries?.let { newState.colorOptions = it }
                        }

                        filterId == FilterKey.PRICE.id() -> {
                            model.entries?.let { newState.priceOptions = it }
                        }

                        filterId == "reviewScore" -> {
                            model.entries?.let { newState.reviewScoreOptions = it }
                        }

                        // Any other non-empty id is treated as a flex facet. An empty id stores no
                        // options, but a category is still added below.
                        filterId != "" -> {
                            model.entries?.let { newState.flexFacetOptions[filterId] = it }
                        }
                    }

                    val id = filterId
                    // The review score category always gets the fixed name "Customer Rating"
                    // instead of the model's name.
                    val name = if (filterId == "reviewScore") "Customer Rating" else model.name ?: ""
                    val selected = selectedFilter ?: listOf()
                    val type = model.type
                    val isFlexFacet = (model.isFlexFacet == true)
                    if (filterId == FilterKey.PRICE.id()) {
                        selectedPriceFilterString = getSelectedPriceFilterString(model.entries)
                    }
                    filterOptions.add(getSelectedFilterString(id, name, selected, type, isFlexFacet, selectedPriceFilterString))
                }
            }
            if (selectedFilter != null) {
                selectedFilters.addAll(selectedFilter)
            }
        }
        // One Size category stands in for all fit facets. The index counts the non-department,
        // non-fit models before the first fit model, which is how many categories had been added
        // before it. For example, [department, color, fit-a, fit-b] inserts Size at index 1.
        if (response.any { it.id?.startsWith("fit-") == true }) {
            val index = response.filter {
                it.id != FilterKey.DEPARTMENT.id()
            }.indexOfFirst { it.id?.startsWith("fit-") == true }
            filterOptions.add(
                index,
                FilterCategory(
                    filterId = FilterKey.SIZE.id(),
                    label = FilterKey.SIZE.id(),
                    selectedText = selectedSizes.joinToString(),
                    count = selectedSizes.size
                )
            )
        }
        // Sort By is always added, and the brand order below moves it to the front.
        filterOptions.add(FilterCategory(filterId = FilterKey.SORTBY.id(), label = "Sort By"))
        val filterOrder = ManualFacetsOrder.getOrderByBrand(BrandManager.INSTANCE.currentBrand).toMutableList().apply {
            add(0, FilterKey.SORTBY.id())
        }.map { if (it == "fit-") FilterKey.SIZE.id() else it }
        val orderMap = filterOrder.withIndex().associate { it.value to it.index }
        // Ids missing from the order sort to the end with Int.MAX_VALUE. The sort is stable, so
        // among themselves they keep their response order.
        val sortedFilterOptions = filterOptions.sortedWith(compareBy { orderMap[it.filterId] ?: Int.MAX_VALUE})

        newState.mainOptions = sortedFilterOptions

        // Existing tags win. Tags are rebuilt from the response only when something is selected
        // and the user has not cleared the tags, and distinct drops duplicates.
        newState.tags = tags.ifEmpty {
            if (selectedFilters.isNotEmpty() && removedTags.isEmpty()) {
                syncTagListWithSelectedFilters(response, updateQueryParams)
            } else {
                emptyList()
            }
        }.distinct()

        // The toolbar count covers every selected entry of every model, including department and
        // fit entries.
        updateBottomSheetToolbarCount(selectedFilters.size)
        _filters.value = newState
    }

    private fun syncTagListWithSelectedFilters(filters: List<FilterModel>, updateQueries: (HorizontalFilterTag) -> Unit = {}): MutableList<HorizontalFilterTag> {
        val filterTags = filterModelMapper.mapFilterModelsToHorizontalTags(filters)
        val tags = mutableListOf<HorizontalFilterTag>()
        if (filterTags.isNotEmpty()) {
            // Tags are de-duplicated by value and each one is put first, so the result is in
            // reverse mapping order, and each added tag triggers updateQueries.
            filterTags.forEach { tag ->
                if (tags.none { it.value == tag.value }) {
                    tags.add(0, tag)
                    updateQueries(tag)
                }
            }
        }
        return tags
    }

    private fun getSelectedPriceFilterString(entries: List<FilterEntryModel>?): String {
        val minFilterValue = entries?.firstOrNull { it.label == MIN_SELECTED_LABEL }?.value?.toFloatOrNull()
        val maxFilterValue = entries?.firstOrNull { it.label == MAX_SELECTED_LABEL }?.value?.toFloatOrNull()
        // Both bounds must exist and parse as floats, or the text is empty. For example, min "10"
        // and max "50.5" give getPriceDisplay(10.0, 50.5).
        return minFilterValue?.let { min ->
            maxFilterValue?.let { max -> filterModelMapper.getPriceDisplay(min, max) }
        } ?: ""
    }

    private fun getSelectedSizeFilters(fit: String, filterName: String?, selectedFilters: List<FilterEntryModel>?): List<String>? {
        return selectedFilters?.map {
            // Inseam entries read like "32 inseam", and others like "Petite: Length 32 ", keeping
            // the trailing space.
            if (filterName?.contains("inseam", ignoreCase = true) == true) {
                "${it.label} inseam"
            } else {
                "$fit: $filterName ${it.label} "
            }
        }
    }

    private fun getSelectedFilterString(id: String, name: String, selectedFilters: List<FilterEntryModel>, type: SelectorType? = null, isFlexFacet: Boolean = false, selectedPriceFilterString: String): FilterCategory {
        var selectedFilterText = ""
        var count = 0

        // Price selections form a single range, so the count is at most 1 and the text comes from
        // the prebuilt range string.
        if (id == FilterKey.PRICE.id()) {
            selectedFilterText = selectedPriceFilterString
            count = if (selectedFilters.isNotEmpty()) 1 else 0
        } else {
            selectedFilterText = selectedFilters.joinToString() { it.label ?: "" }
            count = selectedFilters.size
        }
        return FilterCategory(id, name, selectedFilterText, count, type, isFlexFacet)
    }

    /**
     * Compared ignoring case, so "featured" also matches. A null label gives false.
     */
    private fun isReviewScoreFeatured(label: String? = null): Boolean = label.equals("Featured", ignoreCase = true)

    private fun getSortedTags(newTags: List<HorizontalFilterTag>): List<HorizontalFilterTag> =
        newTags.sortedBy {
            // Department tags rank 1, sort tags 2 and all others 3. sortedBy is stable, so order
            // within a rank is kept.
            when (it.filterKey) {
                FilterKey.DEPARTMENT -> 1
                FilterKey.SORTBY -> 2
                else -> 3
            }
        }

    private fun getUpdatedTagOrder(newTag: HorizontalFilterTag): HorizontalFilterTag {
        val firstTag = _filters.value.tags.firstOrNull()
        // The first tag's sortOrder is used, or the tag count when there is no first tag. With no
        // tags the new tag gets 1, and with a first tag of order 4 it gets 5. The passed tag
        // object is changed in place.
        var latestOrder = firstTag?.sortOrder ?: _filters.value.tags.size
        newTag.sortOrder = latestOrder + 1
        return newTag
    }

    // Select the first sort option and mark the sort as not chosen by the user
    fun resetSortSelectionToDefault() {
        // Index 0 becomes the only selected option, and an empty list stays empty.
        _filters.value.sortByOptions
            .mapIndexed { index, option -> option.copy(isSelected = (index == 0)) }
            .let { _filters.value = _filters.value.copy(sortByOptions = it) }
        _isSortAppliedByUser.value = false
    }

    companion object {
        const val MAX_SELECTED_LABEL = "MAX_SELECTED"
        const val MIN_SELECTED_LABEL = "MIN_SELECTED"
    }
}
