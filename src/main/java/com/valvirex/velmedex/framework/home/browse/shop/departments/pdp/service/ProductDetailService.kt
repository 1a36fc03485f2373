/*
 * Retrofit service for product detail traffic. It sends a bodiless HEAD probe to any given URL and
 * GETs the MVG products endpoint, the CAPI aggregation endpoint addressed by type and id, and the
 * CAPI lookup endpoint. The three GETs send the x-client-application-name header, which defaults
 * to MOBILE_APP_ANDROID. Their other parameters come from a caller-built query map.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductLookUpModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ProductDetailService {

    @HEAD
    fun checkVideo(@Url url: String): Call<Void>

    @GET(PRODUCTS_MVG_SERVICE_ENDPOINT)
    fun getProductDetailsMVG(
        @QueryMap params: Map<String, String>,
        @Header(HEADER_CLIENT_APPLICATION_NAME_KEY) appName: String = HEADER_APP_NAME_VALUE
    ): Call<ProductDetailMvgModel>

    /**
     * The string template yields
     * commerce/catalog/aggregation/v2/products/{productType}/{productId}. For example, productType
     * "a" and productId "1" give commerce/catalog/aggregation/v2/products/a/1.
     */
    @GET(PRODUCTS_CAPI_SERVICE_ENDPOINT + "/{$PRODUCT_TYPE}/{$PRODUCT_ID}")
    fun getProductDetailsFromCapiService(
        @Path(PRODUCT_TYPE) productType: String,
        @Path(PRODUCT_ID) productId: String,
        @QueryMap params: Map<String, String>,
        @Header(HEADER_CLIENT_APPLICATION_NAME_KEY) appName: String = HEADER_APP_NAME_VALUE
    ): Call<ProductDetailCapiModel>

    @GET(PRODUCT_CAPI_LOOK_UP_SERVICE)
    fun getProductStyleIdFromCapiLookUpService(
        @QueryMap params: Map<String, String>,
        @Header(HEADER_CLIENT_APPLICATION_NAME_KEY) appName: String = HEADER_APP_NAME_VALUE
    ): Call<ProductLookUpModel>
}

private const val PRODUCTS_MVG_SERVICE_ENDPOINT = "catalog_products/v3/products"

private const val PRODUCT_DETAILS_FROM_CAPI_SERVICE = "commerce/catalog/aggregation/v2/products/{productType}/{productId}"

private const val PRODUCT_CAPI_LOOK_UP_SERVICE = "catalog_products/v3/lookup"

private const val PRODUCTS_CAPI_SERVICE_ENDPOINT = "commerce/catalog/aggregation/v2/products"

/**
 * Header name shared by all three GETs. Callers may pass another value, but the key is fixed.
 */
private const val HEADER_CLIENT_APPLICATION_NAME_KEY = "x-client-application-name"

private const val HEADER_APP_NAME_VALUE = "MOBILE_APP_ANDROID"

private const val PRODUCT_TYPE = "productType"

private const val PRODUCT_ID = "productId"
