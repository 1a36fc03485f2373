/*
 * Retrofit description of the products search endpoint. Both methods GET the same path with a
 * free-form query map and a header map, and the paged one also sends limit and page query
 * parameters.
 */
package app.browse.mapping

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.Call

internal interface ProductsService {
    @GET("ux/mobile/v1/products/search")
    fun getPagedProductsByParams(
        @QueryMap queryParameters: Map<String, String>,
        @Query("limit") loadSize: Int,
        @Query("page") pageNumber: Int,
        @HeaderMap headers: Map<String, String>
    ): Call<ProductListModel>

    @GET("ux/mobile/v1/products/search")
    fun getProductsByParams(
        @QueryMap queryParameters: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Call<ProductListModel>
}
