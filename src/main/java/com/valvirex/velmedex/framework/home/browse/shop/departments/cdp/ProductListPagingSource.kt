/*
 * Pages product-listing results out of the repository, using page indices as keys, and turns each
 * batch into UI models on the default dispatcher. A null key starts at page 0, and only that first
 * page keeps the boosted-products query parameter. The first page also resets the mapper's last
 * category, then publishes the response metadata (redirect, totals, filters, sort options,
 * category name, department tags) into the shared product-list and filter state flows. A failure
 * goes to the handleError callback and ends the load with a generic error.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val FIRST_PAGE = 0
private const val ONE_PAGE = 1
private const val NETWORK_PAGE_SIZE = 20

private const val DEPARTMENT_FILTER_ID = "department"

/**
 * Published as the total when the response carries none.
 */
private const val DEFAULT_TOTAL_RESULTS = -1

private const val PAIR_VALUES_DELIMITER = ","
private const val PAIR_KEY_VALUE_DELIMITER = "="
private const val PAIR_VALUE_INDEX = 1

private const val NOT_FOUND = -1
private const val QUERY_PARAM_CCS_TO_BOOST = "ccsToBoost"
class ProductListPagingSource(
    private val urlParams: List<String>,
    private val productsRepository: ProductsRepository,
    private val productListMapper: ProductListMapper,
    private val leanFavorites: List<String>,
    private val productListStateFlows: ProductListStateFlows,
    private val filterStateFlows: FilterStateFlows,
    private val handleError: (Error) -> Unit,
    private val modelSizePlacements: List<String>,
    private val brand: Brand,
    private val amsList: List<ContentModel>?,
    private val shouldAddByRated: Boolean,
    private val xApiDate: String,
    private val isBloomReach: Boolean = false,
    private val isCategoryProductSearch: Boolean = false,
    private val isDynamicPhotographyEnabled: Boolean = false,
) : PagingSource<Int, ProductUiModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductUiModel> {
        // The initial load has no key, so it begins at page 0.
        val position = params.key ?: FIRST_PAGE

        // Boosted products are only requested for the first page
        val currentParams =
            if (position == FIRST_PAGE)
                urlParams
            else
                urlParams.filterNot { it.startsWith(QUERY_PARAM_CCS_TO_BOOST) }

        // The page index goes out as the position, and on the first page the limit may be larger
        // than the requested load size when boosted products are present.
        val result = productsRepository.getPagedProductsByParams(
            currentParams,
            if (position == FIRST_PAGE) getLimitLoadSize(params) else params.loadSize,
            position,
            shouldAddByRated,
            xApiDate,
            isBloomReach,
            isCategoryProductSearch
        )

        // Need to reset last category list
        if (position == FIRST_PAGE) productListMapper.clearLastCategory()
        return when (result) {
            is Success -> {
                // Metadata is written only from the first page, so appending later pages never
                // overwrites the filters or totals already shown.
                if (position == FIRST_PAGE) {
                    val value = result.value
                    productListStateFlows.redirectModel.value =
                        Success(value.redirectModel ?: RedirectModel(null, null, null, null))
                    productListStateFlows.totalResults.value = Success(value.totalResults ?: DEFAULT_TOTAL_RESULTS)
                    productListStateFlows.filters.value = Success(value.filters ?: arrayListOf())
                    productListStateFlows.sortOptions.value = Success(value.sortOptions ?: arrayListOf())
                    productListStateFlows.categoryName.value = Success(value.categoryName)
                    setDepartmentTagsValue(value.filters)
                    filterStateFlows.totalResults.value = value.totalResults ?: DEFAULT_TOTAL_RESULTS
                    filterStateFlows.filters.value = value.filters ?: arrayListOf()
                    filterStateFlows.sortOptions.value = value.sortOptions ?: arrayListOf()
                }

                // Advances by as many network pages as this load covered; for example, position 0
                // with loadSize 60 gives next key 3, and loadSize 20 gives 1.
                val nextPosition = (position) + (params.loadSize / NETWORK_PAGE_SIZE)
                val data = withContext(Dispatchers.Default) {
                    productListMapper.toProductDomain(
                        products = result.value.products?.filterNotNull() ?: listOf(),
                        favorites = leanFavorites.toSet(),
                        isFirstPage = position == FIRST_PAGE,
                        modelSizePlacements = modelSizePlacements,
                        brandCode = brand.brandCode,
                        amsList = amsList,
                        isDynamicPhotographyEnabled = isDynamicPhotographyEnabled,
                    )
                }
                // A response with fewer than 20 raw products is treated as the last page, so no
                // next key is given; the previous key is one page back except on page 0.
                LoadResult.Page(
                    data,
                    prevKey = if (position == FIRST_PAGE) null else position.minus(ONE_PAGE),
                    nextKey = if ((result.value.products?.size ?: 0) >= NETWORK_PAGE_SIZE) nextPosition else null
                )
            }
            is Failure -> {
                // The caller receives the real reason, while Paging only receives a generic
                // exception.
                handleError.invoke(result.reason)
                LoadResult.Error(Exception())
            }
            else -> LoadResult.Error(Exception())
        }
    }

    /**
     * Reloads around the anchor: the closest page's prevKey plus one, or else its nextKey minus
     * one. For example, prevKey 2 gives 3. The result is null when there is no anchor yet.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(ONE_PAGE)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(ONE_PAGE)
        }
    }

    /**
     * Publishes the entries of the first filter whose id is "department". A missing or empty list,
     * or no such filter, leaves departmentTags unchanged.
     */
    private fun setDepartmentTagsValue(filtersList: ArrayList<FilterModel>?) {
        if (filtersList.isNullOrEmpty()) return
        filtersList.indexOfFirst { it.id == DEPARTMENT_FILTER_ID }
            .takeIf { it != NOT_FOUND }?.let { index ->
                productListStateFlows.departmentTags.value =
                    Success(filtersList[index].entries ?: arrayListOf())
            }
    }

    // Enlarges the load size so that all boosted products fit into the first request
    private fun getLimitLoadSize(params: LoadParams<Int>): Int {
        // Reads the boosted ids from a parameter shaped like "ccsToBoost=a,b,c", which gives the
        // set {a,b,c}; duplicate ids count once.
        val paramData = urlParams
            .firstOrNull { it.startsWith(QUERY_PARAM_CCS_TO_BOOST) }
            ?.split(PAIR_KEY_VALUE_DELIMITER)
            ?.get(PAIR_VALUE_INDEX)
            ?.split(PAIR_VALUES_DELIMITER)?.toSet()

        // With 25 boosted ids and loadSize 20 the limit becomes 26. When the count is at or below
        // the load size, or the parameter is absent, the load size is used unchanged.
        return paramData?.size?.takeIf { it > params.loadSize }?.plus(ONE_PAGE) ?: params.loadSize
    }
}
