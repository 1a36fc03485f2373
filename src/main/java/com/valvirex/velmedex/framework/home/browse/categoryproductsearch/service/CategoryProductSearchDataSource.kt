/*
 * Contract for fetching category product search results: one call with query strings only, and one
 * suspending, paged call that also takes page size and page number.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service

import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model.CategoryProductSearchResponse
import app.result.Result
import com.valvirex.common.utils.domain.Error as VelmedexError

interface CategoryProductSearchDataSource {
    fun getCategoryProductSearchByParams(params: List<String>):
            Result<CategoryProductSearchResponse, VelmedexError>
    suspend fun getPagedCategoryProductSearchByParams(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int
    ):
            Result<CategoryProductSearchResponse, VelmedexError>
}
