/*
 * Declares two operations on a search backend. getFilters returns a flow of Result values carrying
 * a ProductListModel or an Error. getProductListParams returns a plain list of query strings built
 * from a SearchParamsFactory plus list state and mapping inputs.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.repository

import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SearchParamsFactory
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.FilterStateFlows
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListStateFlows
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Common contract for search backends: one call for filter/sort data and one for the product-list
 * query parameters. SearchApiRepositoryImpl implements it over ProductsRepository.
 */
interface SearchAPIRepository {
    /**
     * Callers that omit the trailing arguments get Dispatchers.IO, with both isBloomReach and
     * isCategoryProductSearchEnabled set to false.
     */
    fun getFilters(
        params: SearchParamsFactory,
        filterStateFlows: FilterStateFlows,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        isBloomReach: Boolean = false,
        isCategoryProductSearchEnabled: Boolean = false
    ): Flow<Result<ProductListModel, Error>>

    /**
     * Returns synchronously rather than as a flow; amsData is nullable, and handleError takes the
     * same Error type that getFilters uses.
     */
    fun getProductListParams(
        params: SearchParamsFactory,
        productListStateFlows: ProductListStateFlows,
        productListMapper: ProductListMapper,
        leanFavorites: List<String>,
        handleError: (Error) -> Unit,
        modelSizePlacements: List<String>,
        amsData: List<ContentModel>?
    ): List<String>
}
