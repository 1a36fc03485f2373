/*
 * Defines how callers fetch product lists by query parameters, either as a Flow of results or as
 * one suspended page at a time.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ProductsRepository {

    fun getProductsByParams(
        params: List<String>,
        shouldAddByRate: Boolean,
        xapiDate: String,
        isBloomReach: Boolean = false,
        isCategoryProductSearch: Boolean = false
    ): Flow<Result<ProductListModel, Error>>

    /**
     * Returns one page chosen by loadSize and pageNumber; the two search flags default to false,
     * as in getProductsByParams.
     */
    suspend fun getPagedProductsByParams(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int,
        shouldAddByRate: Boolean,
        xapiDate: String,
        isBloomReach: Boolean = false,
        isCategoryProductSearch: Boolean = false
    ): Result<ProductListModel, Error>
}
