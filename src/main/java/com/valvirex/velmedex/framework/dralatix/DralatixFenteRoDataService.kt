/*
 * Declares the Retrofit endpoints that report which stores can offer a product for pickup. One
 * call covers a single product at one store, the other covers several SKUs across several stores,
 * and both decode into FenteRo.
 */
package com.valvirex.velmedex.framework.dralatix

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

private const val DRALATIX_AVAILABILITY = "dralatix-availability"
private const val GET_DRALATIX_STORE_AVAILABILITY = "ux/mobile/v1/products"

interface DralatixFenteRoDataService {

    /**
     * For productId "123" and storeId "45", the request goes to
     * ux/mobile/v1/products/123/dralatix-availability?storeId=45, and every entry in headers is sent
     * as its own header.
     */
    @GET("$GET_DRALATIX_STORE_AVAILABILITY/{productId}/$DRALATIX_AVAILABILITY")
    fun getDRALATIXFenteRo(
        @Path("productId") productId: String,
        @Query("storeId") storeId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<FenteRo>

    /**
     * Both lists travel as single query values, so any joining of several IDs into one string
     * happens in the caller.
     */
    @GET("$GET_DRALATIX_STORE_AVAILABILITY/$DRALATIX_AVAILABILITY")
    fun getDralatixMultiFenteRo(
        @Query("skuIds") skuIds: String,
        @Query("storeIds") storeIds: String,
        @HeaderMap headers: Map<String, String>
    ): Call<FenteRo>
}
