/*
 * Retrofit endpoints that share one relative search path. The params entries become query
 * parameters and the headers entries become request headers. Each method returns a Call that has
 * not yet run.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service

import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model.CategoryProductSearchResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CategoryProductSearchService {

    @GET(CATEGORY_PRODUCT_SEARCH_API)
    fun getCategoryProductSearchByParams(@QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Call<CategoryProductSearchResponse>

    /**
     * Sends loadSize and pageNumber as the pageSize and pageNumber query parameters, alongside the
     * entries of params.
     */
    @GET(CATEGORY_PRODUCT_SEARCH_API)
    fun getPagedCategoryProductSearchByParams(
        @QueryMap params: Map<String, String>,
        @Query(PAGE_SIZE) loadSize: Int,
        @Query(PAGE_NUMBER) pageNumber: Int,
        @HeaderMap headers: Map<String, String>
    ):
            Call<CategoryProductSearchResponse>
}

private const val CATEGORY_PRODUCT_SEARCH_API =
    "commerce/search/products/v2/cc"

private const val PAGE_SIZE = "pageSize"
private const val PAGE_NUMBER = "pageNumber"
