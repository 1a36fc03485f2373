package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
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
import app.result.Success
import com.valvirex.velmedex.domain.ams.model.Category
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import java.util.LinkedList
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.result.Failure
import androidx.lifecycle.SavedStateHandle
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.ams.model.AmsPagesModel
import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchFacetsParams
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory
import com.valvirex.velmedex.framework.home.browse.search.factory.params.ConstructorIoParams
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListPagingSource
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListUseCase
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import kotlinx.coroutines.flow.MutableSharedFlow
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.search.model.SortByDirOptions
import com.valvirex.velmedex.domain.home.browse.search.model.SortByFieldOptions
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl

class ProductListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    /**
     * Not passed by the factory in HomeActivity; the screen that owns the list sets it before the
     * first load.
     */
    lateinit var productListUseCase: ProductListUseCase

    /** Source of the AMS pages fetched by fetchAMSPagesInfo; set by the owner of the screen. */
    var amsPagesSource: ((String) -> Flow<Result<AmsPagesModel, Error?>>)? = null
    var isAmplienceEnabled: Boolean = false

    lateinit var searchParams: SearchParamsFactory
    var bloomreachParams: SearchFacetsParams? = null
    var categoryId: String? = null
    var sortByDir: String? = null
    var sortByField: String? = null
    var departmentName: String? = null
    var hasUserRemovedDeptTag: Boolean = false
    var isAthletaBrand: Boolean = false
    var constructorIoParams: ConstructorIoParams? = null
    var leanFavorites: List<String> = emptyList()
    var currentModelSizePlacements: List<String> = emptyList()
    var xapiDate: String = ""

    // Kept while navigating away so the list is not reloaded on return
    private var keepDataOnNavigation: Boolean = false

    val filterQueryParams: MutableList<FilterQueryParam> = mutableListOf()
    val filterQueryParamsBeforeApply: MutableList<FilterQueryParam> = mutableListOf()

    // Tags shown when the filter sheet opens
    var tagList: List<HorizontalFilterTag> = mutableListOf()

    val _onHorizontalTags: MutableLiveData<List<HorizontalFilterTag>> = MutableLiveData()
    val onHorizontalTags: LiveData<List<HorizontalFilterTag>> = _onHorizontalTags
    val _onDepartmentTags: MutableLiveData<ArrayList<FilterEntryModel>> = MutableLiveData()
    val onDepartmentTags: LiveData<ArrayList<FilterEntryModel>> = _onDepartmentTags
    val _onAMSPages: MutableLiveData<AmsPagesModel> = MutableLiveData()
    val onAMSPages: LiveData<AmsPagesModel> = _onAMSPages
    val _allCategoryTopBannerContentModel: MutableLiveData<ContentModel?> = MutableLiveData()
    val allCategoryTopBannerContentModel: LiveData<ContentModel?> = _allCategoryTopBannerContentModel
    // Set by the filter sheet when a sort option is chosen or reset
    val onSortOptionSelected: MutableLiveData<SortOption?> = MutableLiveData()
    private val _amsDataList: MutableLiveData<List<ContentModel>> = MutableLiveData()
    val amsDataList: LiveData<List<ContentModel>> = _amsDataList
    private val _totalResults: MutableLiveData<Int> = MutableLiveData()
    val totalResults: LiveData<Int> = _totalResults
    private val _productList: MutableLiveData<ProductListModel> = MutableLiveData()
    val productList: LiveData<ProductListModel> = _productList

    val _itemsPagingParams: MutableSharedFlow<List<String>> = MutableSharedFlow(replay = 1)
    val itemsPagingParams: Flow<List<String>> = _itemsPagingParams

    // Filter sheet state read and written by FilterManagerImpl
    val initialFilterQueryParams: MutableList<FilterQueryParam> = mutableListOf()
    var filtersClosedBeforeApply: Boolean = false
    var hasUserRemovedTag: Boolean = false
    var initialHasUserRemovedTag: Boolean = false
    var selectedDepartmentTag: HorizontalFilterTag? = null
    var onSoldOutFiltering: Boolean = false
    var filtered: Boolean = false
    var subcategoryForAnalytics: String? = null
    // Delivered once, so a list shown again does not reopen the store selector
    private val _onPickupStateChanged: MutableLiveData<PickupState?> = SingleLiveData()
    val onPickupStateChanged: LiveData<PickupState?> = _onPickupStateChanged
    var isPickUpActive: Boolean = false
    var trackDRALATIXToggled: Boolean = false

    // What the filter sheet (FilterBottomSheetDialog) shows: the loaded facets and sort options,
    // the loader while filters load, the pick-up store and the results count
    private val _onFilterFacetOptions = MutableStateFlow<List<FilterModel>>(emptyList())
    val onFilterFacetOptions: StateFlow<List<FilterModel>> = _onFilterFacetOptions
    private val _onFilterSortOptions = MutableStateFlow<List<SortOption>>(emptyList())
    val onFilterSortOptions: Flow<List<SortOption>> = _onFilterSortOptions
    private val _onFilterTotalResults = MutableStateFlow(0)
    val onFilterTotalResults: Flow<Int> = _onFilterTotalResults
    private val _onDisplayLoader: MutableLiveData<Boolean> = MutableLiveData(false)
    val onDisplayLoader: LiveData<Boolean> = _onDisplayLoader
    val onPickupInfoRetrieved: MutableLiveData<Store?> = MutableLiveData()

    private val shopAnalytics by lazy { ShopEventsAnalyticsImpl(analyticsService) }

    // The list's errors, each with the retry its error screen offers
    val errorTrigger: ErrorTriggerViewModel = ErrorTriggerViewModelImpl()

    private val _productPagingData: MutableStateFlow<PagingData<ProductUiModel>?> =
        MutableStateFlow(null)
    val productPagingData: StateFlow<PagingData<ProductUiModel>?> = _productPagingData

    // Completed once the filters of the current request have been mapped
    private val filterDeferred: CompletableDeferred<Unit> = CompletableDeferred()

    var availableFilters: List<FilterModel> = emptyList()
        private set

    init {
        // Each set of paging params that PlpItemsPager emits gets its own pager; the pages are
        // cached in this scope, so the grid can collect them again after its view is recreated.
        viewModelScope.launch {
            itemsPagingParams
                .flatMapLatest { params -> productPager(params) }
                .cachedIn(viewModelScope)
                .collect { setPagingData(it) }
        }
    }

    private val _error: MutableLiveData<Error> = MutableLiveData()
    val error: LiveData<Error> = _error

    private val _selectedSortIndex: MutableLiveData<Int> = MutableLiveData()

    /** Position of the selected sort option, or null when it is not in the list */
    val selectedSortIndex: LiveData<Int?> = _selectedSortIndex.map { if (it != -1) it else null }

    fun isFromSearch(): Boolean = ::searchParams.isInitialized && searchParams is SearchParamsFactory.BLOOMREACH

    fun isCategoryProductSearchEnable(): Boolean = productListUseCase.isCategoryProductSearchEnabled()

    fun isAthletaAndAMS(): Boolean = isAthletaBrand && !amsDataList.value.isNullOrEmpty()

    fun prepareConstructorIoParams(): ConstructorIoParams? = constructorIoParams

    fun getLeanFavoritesFromPreference(): List<String> = leanFavorites

    /**
     * Returns the sort direction for the given sort value, or null when no sort is selected, and
     * sets the sort field: the price options' values are the directions, the others' the fields.
     */
    fun updateBloomreachParameters(sort: String): String? {
        if (sort.isBlank()) return null
        val isPrice = sort == SortByDirOptions.ASC.value || sort == SortByDirOptions.DESC.value
        sortByField = if (isPrice) SortByFieldOptions.PRICE.value else sort
        return sort.takeIf { isPrice }
    }

    /** Rebuilds the search params with the current category and filter params */
    fun updateSearchFilterParams() {
        if (!::searchParams.isInitialized) return
        val params = filterQueryParams.map { it.param }
        val store = onPickupInfoRetrieved.value?.id?.toString().orEmpty()
        val pickup = isPickUpActive && store.isNotEmpty()
        searchParams = when (val current = searchParams) {
            // The x-api takes the chosen sort option's value as sortBy, else the list's own sort field
            is SearchParamsFactory.XAPI ->
                current.copy(categoryId = categoryId ?: current.categoryId, filterQueryParams = params,
                    onSortOptionSelected = onSortOptionSelected.value?.sort ?: sortByField.orEmpty(),
                    isPickupActiveWithStore = pickup, onPickupInfoRetrieved = store)
            is SearchParamsFactory.BLOOMREACH ->
                current.copy(categoryId = categoryId ?: current.categoryId, filterQueryParams = params, sortByDir = sortByDir, sortByField = sortByField,
                    isPickupActiveWithStore = pickup, onPickupInfoRetrieved = store)
            is SearchParamsFactory.CategoryProductSearch ->
                current.copy(categoryId = categoryId ?: current.categoryId, filterQueryParams = params, sortByDir = sortByDir, sortByField = sortByField,
                    isPickupActiveWithStore = pickup, onPickupInfoRetrieved = store)
        }
    }

    /** Products for one set of paging params */
    fun getPager(params: MutableList<String>): Flow<Result<ProductListModel, Error>> =
        productListUseCase.getProductsByParams(params, xapiDate = xapiDate)

    fun pagingData(): PagingData<ProductUiModel> = _productPagingData.value ?: PagingData.empty()

    fun updateUiState(count: Int) {
        _totalResults.value = count
        _onFilterTotalResults.value = count
    }

    fun collectQueryFilters(filters: ArrayList<FilterModel>) {
        updateAvailableFilters(filters)
    }

    /** Fetches the filters for the current params */
    suspend fun getFilters() {
        updateSearchFilterParams()
        if (!::searchParams.isInitialized) return
        _onDisplayLoader.value = true
        productListUseCase.getFilters(searchParams, bloomreachParams).collect { result ->
            // The flow may stay open after its answer, so the loader ends with each result
            _onDisplayLoader.value = false
            when (result) {
                is Success -> {
                    _productList.value = result.value
                    result.value.filters?.let { collectQueryFilters(it) }
                    result.value.sortOptions?.let { _onFilterSortOptions.value = it }
                    result.value.totalResults?.let { updateUiState(it) }
                }
                is Failure -> handleError(result.reason)
            }
        }
    }

    fun getFiltersSuspend() {
        viewModelScope.launch { getFilters() }
    }

    fun clearFilterParams() {
        filterQueryParams.clear()
        filterQueryParamsBeforeApply.clear()
    }

    /** Moves the filters chosen before apply into the query filters */
    fun setStore() {
        filterQueryParamsBeforeApply.forEach { param ->
            if (param !in filterQueryParams) filterQueryParams.add(param)
        }
    }

    fun addQueryParamToQueryFilters(filterParam: FilterQueryParam) {
        filterQueryParams.add(filterParam)
    }

    fun addUniqueValueQueryParamToQueryFilters(filterParam: FilterQueryParam) {
        val key = filterParam.param.substringBefore("=")
        filterQueryParams.removeAll { it.param.substringBefore("=") == key }
        filterQueryParams.add(filterParam)
    }

    /** Replaces the selected values of the entry's query with the entry alone */
    fun addQueryParamToSingleSelectionQuery(filter: FilterEntryModel) {
        val queryName = filter.queryName ?: return
        filterQueryParams.removeAll { it.param.startsWith(queryName) }
        filterQueryParams.add(
            FilterQueryParam(ParamsUtil.convertToParam(queryName, filter.value.orEmpty()), filter.value.orEmpty())
        )
    }

    fun removeFilterParam(params: MutableList<FilterQueryParam>, tag: HorizontalFilterTag) {
        params.removeAll { it.value == tag.value }
    }

    fun findCategoryTopBanner(categoryId: String): ContentModel? =
        onAMSPages.value?.pages?.firstOrNull { it.categoryId == categoryId }?.content?.firstOrNull()

    fun fetchAMSPagesInfo(filterParam: String) {
        val source = amsPagesSource ?: return
        viewModelScope.launch {
            source(filterParam).collect(AmsPagesInfoCollector(this@ProductListViewModel, isAmplienceEnabled, filterParam))
        }
    }

    /** Keeps the loaded list while another screen is shown on top */
    fun navigateWhileKeepingData() {
        keepDataOnNavigation = true
    }

    fun postError(error: Error?, retry: () -> Unit) {
        error?.let { errorTrigger.postError(it, retry) }
    }

    /** Emits the loaded filters after storing them as the available filters */
    fun getFiltersThatMapsQueryFilters(): Flow<ArrayList<FilterModel>> =
        QueryFiltersFlow(
            productListUseCase.getFilters(searchParams, bloomreachParams)
                .filterIsInstance<Success<ProductListModel>>()
                .map { Success(it.value.filters ?: arrayListOf()) },
            this,
        )

    fun updateAvailableFilters(filters: List<FilterModel>) {
        availableFilters = filters
        _onFilterFacetOptions.value = filters
        // Only the first call completes the deferred; later calls still replace availableFilters,
        // but waiters are never held back again because the deferred is never recreated.
        filterDeferred.complete(Unit)
    }

    /**
     * Loads the products for the current filters and publishes the paged result. The category's
     * AMS content, from the AMS pages loaded by fetchAMSPagesInfo, goes with the list.
     */
    fun getProductsList() {
        _amsDataList.value = onAMSPages.value?.pages?.firstOrNull { it.categoryId == categoryId }?.content
        viewModelScope.launch { PlpItemsPager(null, this@ProductListViewModel)() }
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
     * Duplicates are kept; the same param added twice is sent twice.
     */
    fun addFilterParam(filterParam: FilterQueryParam) {
        filterQueryParams.add(filterParam)
    }

    /** Replaces any selected filter that has the same key as [filterParam] */
    fun replaceFilterParam(filterParam: FilterQueryParam) {
        // Every entry with the same key is removed before the new one is appended at the end.
        filterQueryParams.removeAll { queryParam ->
            queryParam.paramName.substringBefore("=") == filterParam.paramName.substringBefore("=")
        }
        filterQueryParams.add(filterParam)
    }

    /** Drops the selected values of the entry's query and selects the entry alone */
    private fun selectSingleFilter(model: FilterEntryModel) {
        // Matching is by prefix, so params whose key merely starts with queryName are dropped too.
        // With a null queryName nothing is removed and nothing is added.
        filterQueryParams.removeAll {
            val queryName = model.queryName
            queryName != null && it.paramName.startsWith(queryName)
        }
        val queryName = model.queryName ?: return
        addFilterParam(
            FilterQueryParam(ParamsUtil.convertToParam(queryName, model.value.orEmpty()), model.value.orEmpty())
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

    /** Pages the products of one set of paging params out of the use case's repository */
    private fun productPager(params: List<String>): Flow<PagingData<ProductUiModel>> =
        Pager(PagingConfig(pageSize = NETWORK_PAGE_SIZE)) {
            ProductListPagingSource(
                urlParams = params,
                productsRepository = productListUseCase.productsRepository,
                productListMapper = productListUseCase.productListMapper,
                leanFavorites = leanFavorites,
                productListStateFlows = productListUseCase.productListStateFlows,
                filterStateFlows = productListUseCase.filterStateFlows,
                handleError = ::handleError,
                modelSizePlacements = currentModelSizePlacements,
                brand = BrandManager.INSTANCE.currentBrand,
                amsList = amsDataList.value,
                shouldAddByRated = false,
                xApiDate = xapiDate,
                isBloomReach = isFromSearch(),
                isCategoryProductSearch = isCategoryProductSearchEnable(),
            )
        }.flow

    private fun setPagingData(pagingData: PagingData<ProductUiModel>) {
        _productPagingData.value = pagingData
    }

    fun handleError(error: Error) {
        // postValue can be called from any thread; if several errors are posted before delivery,
        // only the last one is seen.
        _error.postValue(error)
        postError(error, ::reloadProductList)
    }

    /** Loads the list's facets, count and products again, as a refused load's error screen asks */
    private fun reloadProductList() {
        getFiltersSuspend()
        getProductsList()
    }

    fun isCategoryFacetRatingEnabled(): Boolean = !isFromSearch() && productListUseCase.isCategoryFacetRatingEnabled()

    fun isSearchFacetRatingEnabled(): Boolean = isFromSearch() && productListUseCase.isSearchFacetRatingEnabled()

    /** The sold-out switch is offered in the brand's sold-out categories */
    fun isValidCategoryId(): Boolean = !isFromSearch() &&
        productListUseCase.isSoldOutCategory(categoryId, BrandManager.INSTANCE.currentBrand.getBrandShortName())

    /** Store pick-up is offered while the product list's pick-up (DRALATIX) flag is on */
    fun isPickUpVisible(): Boolean = FrameworkInjection.featureFlagHelper.isDralatixOnPLPEnabled()

    /** The brand's pick-up store, as the store selector saved it; pick-up already on applies to it */
    fun loadPickupStore(storeUseCase: StoreUseCase) {
        viewModelScope.launch {
            onPickupInfoRetrieved.value = storeUseCase.getSelectedStoreByBrand(BrandManager.INSTANCE.currentBrand.brandCode)
            if (isPickUpActive) onPickupActivated()
        }
    }

    fun onPickupActivated() {
        isPickUpActive = true
        _onPickupStateChanged.value =
            if (onPickupInfoRetrieved.value != null) PickupState.ActivatedAndStoreSelected else PickupState.ActivatedAndNoStoreSelected
    }

    fun onPickupDisabled() {
        isPickUpActive = false
        _onPickupStateChanged.value = PickupState.Disabled
    }

    /** The sheet was closed without applying: pick-up goes back to its state when it opened */
    fun onFilterCancel(wasPickupEnabled: Boolean) {
        isPickUpActive = wasPickupEnabled
    }

    fun trackCdpDralatix(isEnabled: Boolean, category: String?) = shopAnalytics.trackCdpDralatix(isEnabled, category)

    fun filteredProductsListViewedAnalytics() = shopAnalytics.trackProductFiltered(subcategoryForAnalytics.orEmpty())

    /** The applied tags, kept for the next time the sheet opens */
    fun updateFilterTags(tags: MutableList<HorizontalFilterTag>) {
        tagList = tags
        _onHorizontalTags.value = tags
    }

    fun removeHorizontalTag(tag: HorizontalFilterTag) {
        removeFilterParam(filterQueryParams, tag)
        updateFilterTags(tagList.minus(tag).toMutableList())
    }

    fun resetSortBy() {
        onSortOptionSelected.value = null
    }

    fun resetSelectedPrice() {
        filterQueryParamsBeforeApply.removeAll { it.param.startsWith(FilterKey.PRICE.id()) }
    }

    /** Applies the selected sort option to the search params and reloads the filters and count */
    fun setSortByAndGetFilters(): LiveData<Unit> = liveData {
        sortByDir = updateBloomreachParameters(onSortOptionSelected.value?.sort.orEmpty())
        // A sort reset in the sheet drops the earlier sort field too
        if (onSortOptionSelected.value?.sort.isNullOrBlank()) sortByField = null
        getFilters()
    }

    fun removeSortByAndGetFilters(): LiveData<Unit> = liveData {
        onSortOptionSelected.value = null
        sortByDir = null
        sortByField = null
        getFilters()
    }

    fun removeFilterAndGetFilters(tag: HorizontalFilterTag): LiveData<Unit> = liveData {
        removeFilterParam(filterQueryParams, tag)
        removeFilterParam(filterQueryParamsBeforeApply, tag)
        getFilters()
    }

    fun clearAllFiltersAndGetFilters(): LiveData<Unit> = liveData {
        clearFilterParams()
        getFilters()
    }

    /** Loads the list again for the applied filters and sort */
    fun refreshProductListWithFilter() {
        viewModelScope.launch { loadFilteredProducts(shouldClearList = true) }
    }

    enum class PickupState { ActivatedAndStoreSelected, ActivatedAndNoStoreSelected, Disabled }

    companion object {
        // Products per page of the product search
        private const val NETWORK_PAGE_SIZE = 20
    }
}
