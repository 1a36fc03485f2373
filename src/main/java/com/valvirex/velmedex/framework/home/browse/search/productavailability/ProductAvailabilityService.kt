/*
 * Declares the Retrofit endpoint that fetches a product's availability model for a code placed in
 * the URL path, scoped to one store.
 */
package com.valvirex.velmedex.framework.home.browse.search.productavailability

import com.valvirex.velmedex.domain.home.browse.search.model.ProductAvailabilityModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductAvailabilityService {

    /**
     * Retrofit puts productSku into the {productSku} placeholder and appends storeId as a query
     * parameter. The returned Call does nothing until the caller executes it.
     */
    @GET(GET_PRODUCT_AVAILABILITY_API)
    fun getProductAvailability(
        @Path(PRODUCT_SKU) productSku: String,
        @Query(STORE_ID) storeId: String
    ): Call<ProductAvailabilityModel>
}

/**
 * The placeholder name must match PRODUCT_SKU exactly, or Retrofit rejects the method when it
 * builds the call.
 */
private const val GET_PRODUCT_AVAILABILITY_API = "ux/mobile/v1/products/barcode/{productSku}"
private const val PRODUCT_SKU = "productSku"
private const val STORE_ID = "storeId"
