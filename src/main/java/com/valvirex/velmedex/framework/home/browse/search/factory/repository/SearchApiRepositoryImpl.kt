/*
 * Turns the three SearchParamsFactory variants into product queries on ProductsRepository.
 * getFilters picks the filter parameters and a date for the variant, runs the query on the given
 * dispatcher, and copies each successful result's filters, total count and sort options into the
 * shared FilterStateFlows before passing it on. getProductListParams builds no request and returns
 * only the variant's product-list parameter list.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.repository

import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory.BLOOMREACH
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory.CategoryProductSearch
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory.XAPI
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.FilterStateFlows
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListStateFlows
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductsRepository
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Date sent for BLOOMREACH queries, which carry no xapiDate of their own.
 */
private const val BLANK = ""

/**
 * shouldAddByRate is forwarded unchanged to every getProductsByParams call.
 */
class SearchApiRepositoryImpl(
    private val productsRepository: ProductsRepository,
    private val shouldAddByRate: Boolean
) : SearchAPIRepository {

    override fun getFilters(
        searchParams: SearchParamsFactory,
        filterStateFlows: FilterStateFlows,
        dispatcher: CoroutineDispatcher,
        isBloomReach: Boolean,
        isCategoryProductSearch: Boolean
    ): Flow<Result<ProductListModel, Error>> {
        // Declared without a value, so every when branch must assign it. The when has no else
        // branch, so a new variant will not compile until it is handled here.
        val xapiDate: String
        val filters = when (searchParams) {
            is XAPI -> {
                xapiDate = searchParams.xapiDate

                searchParams.api.createGetFiltersParams()
            }

            is BLOOMREACH -> {
                xapiDate = BLANK

                searchParams.api.createGetFiltersParams()
            }

            is CategoryProductSearch -> {
                xapiDate = searchParams.xapiDate
                searchParams.api.createGetFiltersParams()
            }
        }
        // flowOn moves only the repository work onto the dispatcher. The onEach updates run in the
        // collector's context.
        return productsRepository.getProductsByParams(
            filters, shouldAddByRate, xapiDate, isBloomReach, isCategoryProductSearch
        ).flowOn(dispatcher)
            .onEach { productListResult ->
                when (productListResult) {
                    is Success -> {
                        // State is written before the result is emitted, so collectors see the
                        // updated flows when the Success arrives.
                        productListResult.value.let { productList ->
                            filterStateFlows.filters.value = productList.filters ?: ArrayList()
                            // A null total becomes -1 rather than 0.
                            filterStateFlows.totalResults.value = productList.totalResults ?: -1
                            filterStateFlows.sortOptions.value = productList.sortOptions ?: ArrayList()
                        }
                    }

                    is Failure -> {}
                }
            }
            .conflate()
    }

    /**
     * Only params is read, and the product-list parameters come from the variant's api.
     */
    override fun getProductListParams(
        params: SearchParamsFactory,
        productListStateFlows: ProductListStateFlows,
        productListMapper: ProductListMapper,
        leanFavorites: List<String>,
        handleError: (Error) -> Unit,
        modelSizePlacements: List<String>,
        amsData: List<ContentModel>?
    ): List<String> = when (params) {
        is XAPI -> params.api.createGetProductListParams()
        is BLOOMREACH -> params.api.createGetProductListParams()
        is CategoryProductSearch -> params.api.createGetProductListParams()
    }
}
