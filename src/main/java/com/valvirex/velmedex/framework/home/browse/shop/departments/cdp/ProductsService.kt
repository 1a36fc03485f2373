/*
 * Describes Retrofit GET endpoints for product searches: two go to the commerce style-search path
 * and two to the mobile products-search path, each pair with a plain and a paged form. The caller
 * supplies the query map and the header map, and each method returns a Call that has not yet run.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProductsService {

    @GET(GET_PRODUCTS_BY_PARAMS_API)
    fun getProductsByParamsBloomReach(
        @QueryMap queryParameters: Map<String, String>,
        @HeaderMap headers: MutableMap<String, String>
    ): Call<BloomReachSearchResponse>

    /**
     * Sends paging as the pageSize and pageNumber query parameters.
     */
    @GET(GET_PRODUCTS_BY_URL_PARAMS_API)
    fun getPagedProductsByParamsBloomReach(
        @QueryMap queryParameters: Map<String, String>,
        @Query(PAGE_SIZE) loadSize: Int,
        @Query(PAGE_NUMBER) pageNumber: Int,
        @HeaderMap headers: MutableMap<String, String>
    ): Call<BloomReachSearchResponse>

    @GET(PRODUCTS_SEARCH_API)
    fun getProductsByParams(
        @QueryMap queryParameters: Map<String, String>,
        @HeaderMap headers: MutableMap<String, String>
    ): Call<ProductListModel>

    /**
     * Uses the same path as getProductsByParams, but sends paging as limit and page instead.
     */
    @GET(PRODUCTS_SEARCH_API)
    fun getPagedProductsByParams(
        @QueryMap queryParameters: Map<String, String>,
        @Query(LIMIT) loadSize: Int,
        @Query(PAGE) pageNumber: Int,
        @HeaderMap headers: MutableMap<String, String>
    ): Call<ProductListModel>
}

private const val LIMIT = "limit"
private const val PAGE = "page"
/**
 * Both style-search path constants hold the same path.
 */
private const val GET_PRODUCTS_BY_PARAMS_API = "commerce/search/products/v2/style"
private const val GET_PRODUCTS_BY_URL_PARAMS_API = "commerce/search/products/v2/style"
private const val KEYBOARD_SEARCH_API = "commerce/search/products/v2/style"
private const val PRODUCTS_SEARCH_API = "ux/mobile/v1/products/search"
private const val PAGE_SIZE = "pageSize"
private const val PAGE_NUMBER = "pageNumber"
