package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.ams.model.Category
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import dagger.hilt.android.lifecycle.HiltViewModel
import browse.filter.HorizontalFilterTag
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success

@HiltViewModel
internal class ProductListViewModel @Inject constructor(
    private val getCategoryPageUseCase: GetCategoryPageUseCase,
    uriRedirectUseCase: UriRedirectUseCase,
) : BaseProductListViewModel(savedStateHandle = SavedStateHandle(), uriRedirectUseCase) {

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
