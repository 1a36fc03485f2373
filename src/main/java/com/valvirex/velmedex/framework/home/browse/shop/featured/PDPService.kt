/*
 * Declares a Retrofit endpoint that fetches personalized product-page content as a map of named
 * sub-contents. The request URL is the caller-supplied base path followed directly by the product
 * id. Query parameters default to a US English mobile product page, and the preview date defaults
 * to an empty string, so callers normally pass only the base path, product id, brand and pid.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured

import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.PDPSubContent
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

private const val PRODUCT_ID = "productId"
private const val ID_PRODUCT_PATH = "{$PRODUCT_ID}"
private const val BASE_COMMERCE_PATH = "commerce/personalized-contents/"
private const val PDP_CONTENT_PATH = "$BASE_COMMERCE_PATH$ID_PRODUCT_PATH"
private const val MARKET = "market"
private const val BRAND = "brand"
private const val LOCALE = "locale"
private const val PAGE_TYPE = "pageType"
private const val CHANNEL = "channel"
private const val PID = "pid"
private const val PATH_BASE_KEY = "basePath"
private const val PREVIEW_DATE_KEY = "previewDate"

interface PDPService {
    /**
     * The base path is marked encoded, so its slashes are inserted verbatim. The product id
     * placeholder follows it with no separator, so the base path must end with one.
     */
    @GET("{$PATH_BASE_KEY}$ID_PRODUCT_PATH")
    fun getPDPContentAmplience(
        @Path(PATH_BASE_KEY, encoded = true) basePath: String,
        @Path(PRODUCT_ID) productId: String,
        @Query(MARKET) market: String = "us",
        @Query(BRAND) brand: String,
        @Query(LOCALE) locale: String = "en-US",
        @Query(PAGE_TYPE) pageType: String = "product",
        @Query(CHANNEL) channel: String = "mobile",
        @Query(PID) pid: String,
        @Query(PREVIEW_DATE_KEY) previewDate: String = ""
    ): Call<Map<String, PDPSubContent>>
}
