/*
 * Declares the product-list fetching contract in two variants, one taking an xapiDate and the
 * BloomReach one without it. Each variant offers a plain single fetch and a suspending paged fetch
 * driven by loadSize and pageNumber, and all return either a ProductListModel or an Error.
 */
package com.valvirex.velmedex.data.home.browse.search.xapi

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ProductListDataSource {

    fun getProductsByParams(
        params: List<String>,
        xapiDate: String
    ): Result<ProductListModel, Error>

    suspend fun getPagedProductsByParams(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int,
        xapiDate: String
    ): Result<ProductListModel, Error>

    fun getProductsByParamsBloomReach(
        params: List<String>
    ): Result<BloomReachSearchResponse, Error>

    suspend fun getPagedProductsByParamsBloomReach(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int
    ): Result<BloomReachSearchResponse, Error>
}
