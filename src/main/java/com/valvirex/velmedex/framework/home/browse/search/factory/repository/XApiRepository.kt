/*
 * Builds search requests for one query from fixed query state and turns them into a paged product
 * stream and a filters stream. getProductListStream hands the params to a Pager whose paging
 * sources fetch and map products. getFilters runs a single request and copies filters, total
 * results, sort options and department tags into the shared ProductListStateFlows as a side
 * effect. Because of that, the state flows update only while the filters flow is collected.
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
import app.browse.mapping.ProductListPagingSource
import app.browse.mapping.ProductListRepository
import app.browse.mapping.ProductListStateFlows
import app.browse.mapping.ProductUiMapper
import com.valvirex.velmedex.framework.utils.Brand
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.conflate

/**
 * The query state fixed at construction is used by both methods, so a new search needs a new
 * instance.
 */
internal class XApiRepository(
    private val xApiProductListRepository: ProductListRepository,
    private val keyword: String?,
    private val categoryId: String?,
    private val hasUserRemovedTag: Boolean,
    private val onSortOptionSelected: String,
    private val filterQueryParams: List<String>,
    private val isPickupActiveWithStore: Boolean,
    private val onPickupInfoRetrieved: String,
    private val shouldAddByRate: Boolean
) : SearchAPIRepository {

    override fun getProductListStream(
        pagingConfig: PagingConfig,
        productListStateFlows: ProductListStateFlows,
        productListMapper: ProductUiMapper,
        leanFavorites: List<String>,
        handleError: (AuthError) -> Unit,
        modelSizePlacements: List<String>,
        brand: Brand,
        amsData: List<ContentModel>?,
        xapiDate: String,
        showSortByRating: Boolean,
        redirectEnabled: Boolean,
        ccsToBoost: String?,
        enableSwatchSort: String?,
        sortSwatchesBy: String?,
        categorySoldOut: String?,
        constructorIoParams: ConstructorIoParams?
    ): Flow<PagingData<ProductUiModel>> {

        // The per-call rating, boost, swatch and sold-out options are merged here with the stored
        // query state. This makes the product request differ from the one built in getFilters.
        val parameters = SearchParamsFactory.XAPI(
            keyword,
            categoryId,
            hasUserRemovedTag,
            onSortOptionSelected,
            filterQueryParams,
            isPickupActiveWithStore,
            onPickupInfoRetrieved,
            showSortByRating,
            ccsToBoost,
            enableSwatchSort,
            sortSwatchesBy,
            categorySoldOut
        ).api

        // Params are computed once per call, so every paging source the Pager creates reuses the
        // same request list.
        val params: List<String> = parameters.createGetProductListParams()

        // Paging calls this factory for each new paging source, for example after invalidation or
        // a refresh. Each source gets the same params and mapper, and writes into the shared state
        // flows.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                ProductListPagingSource(
                    request = params,
                    repository = xApiProductListRepository,
                    productListMapper = productListMapper,
                    leanFavorites = leanFavorites,
                    productListStateFlows = productListStateFlows,
                    handleError = handleError,
                    modelSizePlacements = modelSizePlacements,
                    brand = brand,
                    amsData = amsData,
                    shouldAddByRate = shouldAddByRate,
                    xApiVersion = xapiDate
                )
            }
        ).flow
    }

    override fun getFilters(
        productListStateFlows: ProductListStateFlows,
        dispatcher: CoroutineDispatcher,
        xapiDate: String,
        constructorIoParams: ConstructorIoParams?
    ): Flow<Result2<ProductListModel, AuthError>> {

        // shouldAddByRate fills the sort-by-rating slot; the swatch and sold-out options keep their defaults
        val parameters = SearchParamsFactory.XAPI(
            keyword,
            categoryId,
            hasUserRemovedTag,
            onSortOptionSelected,
            filterQueryParams,
            isPickupActiveWithStore,
            onPickupInfoRetrieved,
            shouldAddByRate
        ).api

        // Filter params come from a separate builder method from the product list params, even
        // though the same query state feeds both.
        val params: List<String> = parameters.createGetFiltersParams()

        // flowOn moves only the upstream request onto the dispatcher. The onEach writes run in the
        // collector's context, and conflate drops intermediate results when the collector is slow.
        return xApiProductListRepository.getProductsByParams(
                requestParams = params,
                shouldAddByRate = shouldAddByRate,
                xApiVersion = xapiDate,
            )
                .flowOn(dispatcher)
                .onEach {
                    // A Failure reaches collectors unchanged and leaves every state flow as it
                    // was.
                    when (it) {
                        is Success -> {
                            productListStateFlows.filters.value = Success(it.value.filters ?: arrayListOf())
                            // A null total becomes -1, so consumers must treat -1 as unknown
                            // rather than zero results.
                            productListStateFlows.totalResults.value = Success(it.value.totalResults ?: SearchServiceConstants.XApi.NOT_FOUND)
                            productListStateFlows.sortOptions.value = Success(it.value.sortOptions ?: arrayListOf())
                            // Department tags are derived from the raw filters list, which can be
                            // null. The null case is handled inside the helper.
                            setDepartmentTagsValue(productListStateFlows, it.value.filters)
                        }
                        is Failure -> {
                        }
                    }

                }.conflate()
    }

    private fun setDepartmentTagsValue(
        productListStateFlows: ProductListStateFlows,
        filtersList: ArrayList<FilterModel>?
    ) {

        // A null or empty list returns early, so departmentTags keeps its previous value instead
        // of being cleared.
        if (filtersList.isNullOrEmpty()) return

        // Substring matching means an id such as "sub_department" also counts, and the first match
        // wins. For example, ids ["price", "department"] give index 1.
        val index = filtersList?.indexOfFirst { filter ->
            filter.id.contains(SearchServiceConstants.XApi.DEPARTMENT_FILTER_ID)
        }

        // indexOfFirst returns -1 when nothing matches, which is the same value as NOT_FOUND. In
        // that case departmentTags is left untouched.
        if (index != SearchServiceConstants.XApi.NOT_FOUND) {
            // Entries that are null become an empty list, so a matched department filter always
            // publishes a Success.
            productListStateFlows.departmentTags.value = Success(filtersList?.get(index!!)?.entries ?: arrayListOf())
        }

    }
}
