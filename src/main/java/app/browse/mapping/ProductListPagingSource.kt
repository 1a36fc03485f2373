/*
 * Loads product pages by page number and maps them to ui models for the paging library. On the
 * first page only, it adds the boost parameter, resets the mapper's section header and publishes
 * page metadata to the shared state flows. Products are mapped on the IO dispatcher. A page gets a
 * next key only when the repository returned at least 20 raw products. Failures go to the error
 * callback before an error result is returned.
 */
package app.browse.mapping

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.AuthError
import app.result.Failure
import app.result.Success

/**
 * Paging source that loads paged product data and maps it to ui models.
 * @param productsRepository is the repository used to fetch the product pages.
 */
class ProductListPagingSource(
    private val urlParams: List<String>,
    private val productsRepository: ProductListRepository,
    private val productListMapper: ProductUiMapper,
    private val leanFavorites: List<String>,
    private val productListStateFlows: ProductListStateFlows,
    private val handleError: (appError: AuthError) -> Unit,
    private val modelSizePlacements: List<String>,
    private val brand: Brand,
    private val amsList: List<ContentModel>?,
    private val shouldAddByRated: Boolean,
    private val xApiDate: String
) : PagingSource<Int, ProductUiModel>() {

    /**
     * Grows the request past loadSize only when more distinct boosted ids are listed than fit,
     * adding one slot. For example, 25 ids with loadSize 20 gives 26, while 12 ids keep 20.
     * Duplicate ids count once because they are collected into a set.
     */
    private fun calculatePageSize(params: LoadParams<Int>): Int {
        val productsToBoost = urlParams.find { it.contains("ccsToBoost") }
        return if (productsToBoost != null) {
            val productsToBoostCount = productsToBoost.split("=")[1].split(",").toSet()
            if (productsToBoostCount.size > params.loadSize) {
                productsToBoostCount.size + 1
            } else {
                params.loadSize
            }
        } else {
            params.loadSize
        }
    }

    /**
     * Publishes the entries of the first filter whose id is department, or an empty list if it has
     * no entries. If the list is null or empty, or has no such filter, the previous tags are left
     * unchanged.
     */
    private fun publishDepartmentTags(filtersList: ArrayList<FilterModel>?) {
        if (!filtersList.isNullOrEmpty()) {
            val indexDepartment = filtersList.indexOfFirst { it.id.equals("department") }
            if (indexDepartment != -1) {
                productListStateFlows.departmentTags.value = Success(
                    filtersList[indexDepartment].entries ?: ArrayList()
                )
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductUiModel> {
        // A null key means the initial load, which starts at page 0.
        val nextPageNumber = params.key ?: 0
        // The boosted products are only requested on the first page
        val filteredParams = if (nextPageNumber == 0) {
            urlParams
        } else {
            urlParams.filter { !it.contains("ccsToBoost") }
        }
        val pageSize = calculatePageSize(params)
        val response =
            productsRepository.getPagedProductsByParams(
                filteredParams,
                pageSize,
                nextPageNumber,
                shouldAddByRated,
                xApiDate
            )
        // This reset happens before the response is checked, so a failed first page still clears
        // the header. Later pages keep it, so sections continue across pages.
        if (nextPageNumber == 0) {
            productListMapper.clearLastSectionHeader()
        }
        return when (response) {
            is Success -> {
                // Metadata comes only from the first page. Missing values become empty defaults,
                // and the total becomes -1.
                if (nextPageNumber == 0) {
                    productListStateFlows.redirectModel.value =
                        Success(response.value.redirectModel ?: RedirectModel(null, null, null, null))
                    productListStateFlows.totalResults.value =
                        Success(response.value.totalResults ?: -1)
                    productListStateFlows.filters.value =
                        Success(response.value.filters ?: arrayListOf())
                    productListStateFlows.sortOptions.value =
                        Success(response.value.sortOptions ?: arrayListOf())
                    productListStateFlows.categoryName.value =
                        Success(response.value.categoryName)
                    publishDepartmentTags(response.value.filters)
                }

                // Keys advance one per 20 items. An initial loadSize of 60 from page 0 gives key
                // 3, and loadSize 20 from page 3 gives 4.
                val nextKey = nextPageNumber + (params.loadSize / 20)
                val products = withContext(Dispatchers.IO) {
                    productListMapper.buildProductList(
                        response.value.products?.toList().orEmpty(),
                        leanFavorites.toSet(),
                        isFirstPage = nextPageNumber == 0,
                        modelSizePlacements,
                        brand.brandCode,
                        amsList
                    )
                }

                LoadResult.Page(
                    data = products,
                    prevKey = if (nextPageNumber == 0) {
                        null
                    } else {
                        nextPageNumber - 1
                    },
                    nextKey = if ((response.value.products ?: emptyList()).size >= 20) {
                        nextKey
                    } else {
                        null
                    }
                )
            }

            is Failure -> {
                // Only Failure results reach the callback. Any other result type returns an error
                // without calling it.
                handleError.invoke(response.reason)
                LoadResult.Error(Exception())
            }

            else -> LoadResult.Error(Exception())
        }
    }

    /**
     * Refreshes from the page after the anchor page's previous key, or else the page before its
     * next key. For example, prevKey 2 gives 3. Returns null when there is no anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
