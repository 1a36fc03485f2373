/*
 * Serves Bloomreach search for one fixed query: each call builds parameters through
 * SearchParamsFactory.BLOOMREACH from the constructor state and hands them to the injected
 * ProductListRepository. getFilters returns a flow of single-query results. As a side effect of
 * each success, it writes filters, total count, sort options and department tags into the caller's
 * ProductListStateFlows. getProductListStream instead wraps the same repository in a Pager whose
 * paging sources get the product-list parameters. The two paths share only the constructor values
 * and the state flows passed in.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.ConstructorIoParams
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import com.valvirex.velmedex.framework.utils.Brand
import app.result.AuthError
import app.result.Result2
import app.result.Success
import app.browse.mapping.ProductListPagingSource
import app.browse.mapping.ProductListRepository
import app.browse.mapping.ProductListStateFlows
import app.browse.mapping.ProductUiMapper

/**
 * Constructor values fix the brand, query, sort and filter state for the life of the instance;
 * shouldAddByRate is passed to both the filters request and every paging source.
 */
class BloomreachRepository(
    internal val bloomreachSearchRepository: ProductListRepository,
    private val brand: String,
    private val keyword: String?,
    private val categoryId: String?,
    private val sortByDir: String?,
    private val sortByField: String?,
    private val filterQueryParams: List<String>,
    private val isPickupActiveWithStore: Boolean,
    private val onPickupInfoRetrieved: String,
    internal val shouldAddByRate: Boolean,
    private val includeMarketingFlagsDetails: Boolean
) : SearchAPIRepository {
    /**
     * Finds the first filter whose id contains department and publishes its entries, or an empty
     * list when entries is null. A null or empty list, or no match, leaves departmentTags
     * unchanged, and the return inside apply exits the whole function.
     */
    internal fun setDepartmentTagsValue(
        productListStateFlows: ProductListStateFlows,
        filtersList: ArrayList<FilterModel>?,
    ) {
        filtersList?.apply {
            if (filtersList.isEmpty()) return
            val index = filtersList.indexOfFirst { it.id.contains("department") }

            if (index != -1) {
                productListStateFlows.departmentTags.value =
                    Success(filtersList[index].entries ?: arrayListOf())
            }
        }
    }

    override fun getFilters(
        productListStateFlows: ProductListStateFlows,
        dispatcher: CoroutineDispatcher,
        xapiDate: String,
        constructorIoParams: ConstructorIoParams?,
    ): Flow<Result2<ProductListModel, AuthError>> {
        // The filters request always has redirectEnabled false and passes none of the swatch or
        // boost values.
        val searchParams = SearchParamsFactory.BLOOMREACH(
            brand = brand,
            keyword = keyword,
            categoryId = categoryId,
            sortByDir = sortByDir,
            sortByField = sortByField,
            filterQueryParams = filterQueryParams,
            isPickupActiveWithStore = isPickupActiveWithStore,
            onPickupInfoRetrieved = onPickupInfoRetrieved,
            redirectEnabled = false,
            constructorIoParams = constructorIoParams,
            includeMarketingFlagsDetails = includeMarketingFlagsDetails
        ).api.createGetFiltersParams()

        // flowOn moves the request upstream onto dispatcher, while onEach runs in the collector's
        // context. Because conflate sits after onEach, every success still updates the state flows
        // even if a slow collector skips intermediate results.
        return bloomreachSearchRepository.getProductsByParams(searchParams, shouldAddByRate, "")
            .flowOn(dispatcher)
            .onEach { result ->
                if (result is Success) {
                    productListStateFlows.filters.value =
                        Success(result.value.filters ?: arrayListOf())
                    // Receives totalResults, so 137 results publish Success(137), and a missing
                    // total publishes Success(-1).
                    productListStateFlows.categoryName.value =
                        result.value.totalResults?.let {
                            Success(it)
                        } ?: Success(-1)
                    productListStateFlows.sortOptions.value =
                        result.value.sortOptions?.let {
                            Success(it)
                        } ?: Success(arrayListOf())
                    setDepartmentTagsValue(productListStateFlows, result.value.filters)
                }
            }
            .conflate()
    }

    override fun getProductListStream(
        pagingConfig: PagingConfig,
        productListStateFlows: ProductListStateFlows,
        productListMapper: ProductUiMapper,
        leanFavorites: List<String>,
        handleError: (AuthError) -> Unit,
        modelSizePlacements: List<String>,
        currentBrand: Brand,
        amsData: List<ContentModel>?,
        xapiDate: String,
        showSortByRating: Boolean,
        redirectEnabled: Boolean,
        ccsToBoost: String?,
        enableSwatchSort: String?,
        sortSwatchesBy: String?,
        categorySoldOut: String?,
        constructorIoParams: ConstructorIoParams?,
    ): Flow<PagingData<ProductUiModel>> {
        // Parameters are computed once per call, outside the factory lambda, so every paging
        // source the Pager creates, including after invalidation, reuses the same list.
        val searchParams = SearchParamsFactory.BLOOMREACH(
            brand = brand,
            keyword = keyword,
            categoryId = categoryId,
            sortByDir = sortByDir,
            sortByField = sortByField,
            filterQueryParams = filterQueryParams,
            isPickupActiveWithStore = isPickupActiveWithStore,
            onPickupInfoRetrieved = onPickupInfoRetrieved,
            redirectEnabled = redirectEnabled,
            ccsToBoost = ccsToBoost,
            enableSwatchSort = enableSwatchSort,
            sortSwatchesBy = sortSwatchesBy,
            constructorIoParams = constructorIoParams,
            includeMarketingFlagsDetails = includeMarketingFlagsDetails
        ).api.createGetProductListParams()
        // Pager calls pagingSourceFactory for a fresh ProductListPagingSource each time paging
        // starts or is invalidated; the returned flow does nothing until collected.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                ProductListPagingSource(
                    searchParams,
                    bloomreachSearchRepository,
                    productListMapper,
                    leanFavorites,
                    productListStateFlows,
                    handleError,
                    modelSizePlacements,
                    currentBrand,
                    amsData,
                    shouldAddByRate,
                    xapiDate
                )
            }
        ).flow
    }
}
