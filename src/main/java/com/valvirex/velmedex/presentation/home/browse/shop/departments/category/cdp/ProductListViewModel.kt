package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam
import browse.filter.HorizontalFilterTag
import app.core3.QueryUtils
import app.result.Error
import app.result.Success
import app.ext.valueOrDefault
import com.valvirex.velmedex.domain.ams.model.Category
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.LinkedList
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.result.Failure

class ProductListViewModel(
    private val getProductsUseCase: GetProductsUseCase,
    private val getFiltersUseCase: GetFiltersUseCase,
    private val getCategoryPageUseCase: GetCategoryPageUseCase,
) : ViewModel() {

    private val _productPagingData: MutableStateFlow<PagingData<ProductUiModel>?> =
        MutableStateFlow(null)
    val productPagingData: StateFlow<PagingData<ProductUiModel>?> = _productPagingData

    private var currentSelectedFilters: MutableList<FilterQueryParam> = mutableListOf()

    // Completed once the filters of the current request have been mapped
    private val filterDeferred: CompletableDeferred<Unit> = CompletableDeferred()

    var availableFilters: List<FilterModel> = emptyList()
        private set

    private val _error: MutableLiveData<Error> = MutableLiveData()
    val error: LiveData<Error> = _error

    private val _selectedSortIndex: MutableLiveData<Int> = MutableLiveData()

    /** Position of the selected sort option, or null when it is not in the list */
    val selectedSortIndex: LiveData<Int?> = _selectedSortIndex.map { if (it != -1) it else null }

    /** Emits the loaded filters after storing them as the available filters */
    fun getFiltersThatMapsQueryFilters(): Flow<ArrayList<FilterModel>> =
        getFiltersUseCase.getFilters(currentSelectedFilters.toList()).map { result: Success<ArrayList<FilterModel>> ->
            updateAvailableFilters(result.data)
            result.data
        }

    fun updateAvailableFilters(filters: List<FilterModel>) {
        availableFilters = filters
        // Only the first call completes the deferred; later calls still replace availableFilters,
        // but waiters are never held back again because the deferred is never recreated.
        filterDeferred.complete(Unit)
    }

    /** Loads the products for the current filters and publishes the paged result */
    fun getProductsList() {
        viewModelScope.launch {
            // toList passes a copy, so filters changed later do not alter this request.
            getProductsUseCase.getProducts(currentSelectedFilters.toList(), ::handleError)
                .collect { setPagingData(it) }
        }
    }

    /** Keeps only plain product tiles, dropping the AMS variants */
    fun getProductsListForCurrentGridSelection(
        pagingData: PagingData<ProductUiModel>
    ): PagingData<ProductUiModel> =
        pagingData.filter {
            it !is ProductUiModel.ProductAmsFullUiModel && it !is ProductUiModel.ProductAmsSingleUiModel
        }

    /** Orders the options by the position of their label in [labelOrder] and selects [selected] */
    fun sortOptions(
        options: List<SortOption>,
        labelOrder: List<String>,
        selected: SortOption?,
    ): List<SortOption> {
        // Labels missing from labelOrder get index -1 and sort first, in their original order.
        // Example: labelOrder [A, B] and options [B, X, A] give [X, A, B].
        val sortedOptions = options.sortedBy { labelOrder.indexOf(it.label) }
        // A selection that is null or not in the list stores -1, which selectedSortIndex exposes
        // as null.
        _selectedSortIndex.value = sortedOptions.indexOf(selected)
        return sortedOptions
    }

    /**
     * Adds a filter to the request and reloads products
     */
    fun addFilterAndGetFilters(filterParam: FilterQueryParam, shouldReset: Boolean): LiveData<Unit> =
        liveData {
            // A param named exactly "department=" is never stored, but products are still
            // reloaded.
            if (filterParam.paramName != "department=") addFilterParam(filterParam)
            // Suspends until filters have been loaded once; after that it returns at once for the
            // life of this view model.
            awaitFilterReady()
            loadFilteredProducts(shouldClearList = shouldReset)
        }

    /**
     * Adds a unique value filter to the request, removes other filters with the same key, and
     * reloads products
     */
    fun addUniqueValueFilterAndGetFilters(
        filterParam: FilterQueryParam,
        shouldReset: Boolean,
    ): LiveData<Unit> =
        liveData {
            if (filterParam.paramName != "department=") replaceFilterParam(filterParam)
            awaitFilterReady()
            loadFilteredProducts(shouldClearList = shouldReset)
        }

    /**
     * Applies a filter entry. Single mode replaces the selected value for that key; multi-select
     * mode adds the value. Products are reloaded afterwards.
     */
    fun addFilterAndGetFiltersToSelector(model: FilterEntryModel, type: SelectorType): LiveData<Unit> =
        liveData {
            val internalName = model.queryName
            val styleParam =
                QueryUtils.keyValue(key = FilterKey.STYLE.id(), value = model.value.orEmpty())

            // Without a queryName the param is built under the style key.
            val paramName =
                internalName?.let { QueryUtils.keyValue(key = it, value = model.value.orEmpty()) }
                    .valueOrDefault(styleParam)

            val filterParam = FilterQueryParam(paramName, model.value.orEmpty())
            if (filterParam.paramName != "department=") {
                if (type == SelectorType.SINGLE) {
                    selectSingleFilter(model)
                } else addFilterParam(filterParam)
            }
            awaitFilterReady()
            loadFilteredProducts()
        }

    /**
     * Adds multiple filters and reloads products
     */
    fun addFiltersAndGetFilters(
        filterTags: List<HorizontalFilterTag>,
        shouldReset: Boolean,
    ): LiveData<Unit> =
        liveData {
            // shouldReset only shapes each param; the loaded list is not cleared before reloading.
            for (filterTag in filterTags) {
                addFilterParam(
                    FilterQueryParam(
                        filterTag.filterKey.getParam(filterTag, shouldReset),
                        filterTag.value,
                    )
                )
            }
            awaitFilterReady()
            loadFilteredProducts()
        }

    /**
     * Duplicates are kept; the same param added twice is sent twice.
     */
    fun addFilterParam(filterParam: FilterQueryParam) {
        currentSelectedFilters.add(filterParam)
    }

    /** Replaces any selected filter that has the same key as [filterParam] */
    fun replaceFilterParam(filterParam: FilterQueryParam) {
        // Every entry with the same key is removed before the new one is appended at the end.
        currentSelectedFilters.removeAll { queryParam ->
            QueryUtils.keyOf(queryParam.paramName) == QueryUtils.keyOf(filterParam.paramName)
        }
        currentSelectedFilters.add(filterParam)
    }

    /** Drops the selected values of the entry's query and selects the entry alone */
    private fun selectSingleFilter(model: FilterEntryModel) {
        // Matching is by prefix, so params whose key merely starts with queryName are dropped too.
        // With a null queryName nothing is removed and nothing is added.
        currentSelectedFilters.removeAll {
            val queryName = model.queryName
            queryName != null && it.paramName.startsWith(queryName)
        }
        val queryName = model.queryName ?: return
        addFilterParam(
            FilterQueryParam(QueryUtils.keyValue(key = queryName, value = model.value.orEmpty()), model.value.orEmpty())
        )
    }

    private suspend fun awaitFilterReady() {
        filterDeferred.await()
    }

    /** Reloads products for the current filters, optionally clearing the loaded page first */
    suspend fun loadFilteredProducts(shouldClearList: Boolean = false) {
        // Emitting null first lets observers clear the grid before the new pages arrive.
        if (shouldClearList) _productPagingData.emit(null)
        getProductsList()
    }

    private fun setPagingData(pagingData: PagingData<ProductUiModel>) {
        _productPagingData.value = pagingData
    }

    private fun handleError(error: Error) {
        // postValue can be called from any thread; if several errors are posted before delivery,
        // only the last one is seen.
        _error.postValue(error)
    }
@HiltViewModel

    /**
     * Failure results never reach collectors of these flows; only Success values are unwrapped.
     */
    val productList: Flow<ProductListModel> =
        productListResults
            .filterIsInstance<Success<ProductListModel>>()
            .flatMapLatest { flowOf(it.value) }

    val redirect: Flow<RedirectModel> =
        redirectResults
            .filterIsInstance<Success<RedirectModel>>()
            .map { it.value }

    /**
     * Each collector runs updateTotalItemCount for every successful count, so collecting this more
     * than once repeats the update.
     */
    val totalItemCount: Flow<Int> =
        totalItemCountResults
            .filterIsInstance<Success<Int>>()
            .map { result ->
                updateTotalItemCount(result.value)
                result.value
            }

    val filters: Flow<ArrayList<FilterModel>> =
        filterResults
            .filterIsInstance<Success<ArrayList<FilterModel>>>()
            .map { it.value }

    val filterCountByKey: Map<FilterKey, Int> by lazy { LinkedHashMap() }

    fun clearCategoryFiltersAndGetFilters(
        tags: LinkedList<HorizontalFilterTag>,
        isSelected: Boolean,
    ): LiveData<Unit> = liveData {
        tags.forEach { tag ->
            clearFilterTag(departmentFilterTags, tag, isSelected)
            clearFilterTag(categoryFilterTags, tag, isSelected)
        }
        // Runs after the loop, so the fetch sees every tag cleared from both lists.
        getFilters()
    }

    suspend fun getFilters(refresh: Boolean = false) {
        // Emitted values are ignored here. The loading flag is reset on completion, including
        // failure or cancellation.
        fetchFilters(refresh)
            .onStart { _isFiltersLoading.value = true }
            .onCompletion { _isFiltersLoading.value = false }
            .collect { }
    }

    fun observeFilterEntries() {
        // Each call launches another collector in viewModelScope.
        viewModelScope.launch {
            filterEntryResults
                .filterIsInstance<Success<ArrayList<FilterEntryModel>>>()
                .collect { result ->
                    val entries: Collection<FilterEntryModel>? = result.value
                    val selected = _selectedFilterEntries.value
                    // New entries only replace the list while nothing is selected
                    if (!selected.isNullOrEmpty() || entries.isNullOrEmpty()) {
                        // With a selection present or no new entries, the list is emptied only
                        // when nothing is applied; otherwise the current entries are kept.
                        if (appliedFilterEntries.value.isNullOrEmpty()) {
                            _filterEntries.value = ArrayList()
                        }
                    } else {
                        _filterEntries.value = entries
                    }
                }
        }
    }

    fun loadCategoryPage(cid: String) {
        viewModelScope.launch {
            getCategoryPageUseCase(cid).collect { result ->
                when (result) {
                    is Success -> {
                        _amsPages.value = result.value
                        // Every successful load resets the selection to the all-categories entry.
                        _selectedCategory.value = findCategoryById(Category.ALL_CATEGORIES.categoryId)
                    }

                    is Failure -> handleFailure(result.reason) { loadCategoryPage(cid) }
                }
            }
        }
    }
}
