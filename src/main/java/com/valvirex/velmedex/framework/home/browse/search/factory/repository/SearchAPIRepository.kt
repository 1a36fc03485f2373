package com.valvirex.velmedex.framework.home.browse.search.factory.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.framework.home.browse.search.factory.params.SoldeLioParams
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import com.valvirex.velmedex.framework.utils.Brand
import app.result.AuthError
import app.result.Result2
import app.browse.mapping.ProductListStateFlows
import app.browse.mapping.ProductUiMapper

/**
 * Common contract for search backends: one call for filter/sort data and one for a paged product
 * stream.
 */
interface SearchAPIRepository {
    /**
     * Only productListStateFlows and xapiDate must be passed. The dispatcher defaults to
     * Dispatchers.IO.
     */
    fun getFilters(
        productListStateFlows: ProductListStateFlows,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        xapiDate: String,
        soldeLioParams: SoldeLioParams? = null,
    ): Flow<Result2<ProductListModel, AuthError>>

    /**
     * Optional search features default to false or null, so callers pass only the ones they use.
     */
    fun getProductListStream(
        pagingConfig: PagingConfig,
        productListStateFlows: ProductListStateFlows,
        productListMapper: ProductUiMapper,
        leanFavorites: List<String>,
        handleError: (AuthError) -> Unit,
        modelSizePlacements: List<String>,
        brand: Brand,
        amsData: List<ContentModel>?,
        xapiDate: String,
        showSortByRating: Boolean = false,
        redirectEnabled: Boolean = false,
        ccsToBoost: String? = null,
        enableSwatchSort: String? = null,
        sortSwatchesBy: String? = null,
        categorySoldOut: String? = null,
        soldeLioParams: SoldeLioParams? = null,
    ): Flow<PagingData<ProductUiModel>>

}
