/*
 * Declares the Retrofit call for ISM content, returned as an ISMResponse that callers map to
 * domain objects. The page type "mobileism" and the navigation piece "allpages" set it apart from
 * the featured and EBB requests.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured

import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ISMResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ISMService {
    /**
     * Both path pieces are inserted unescaped and joined directly, so
     * "commerce/personalized-contents/" and "allpages" yield
     * "commerce/personalized-contents/allpages". previewDate has no default, and passing null
     * drops it from the query.
     */
    @GET("{$PATH_BASE_KEY}{$PATH_NAVIGATION_KEY}")
    fun getISMContent(
        @Path(value = PATH_BASE_KEY, encoded = true) basePath: String,
        @Path(value = PATH_NAVIGATION_KEY, encoded = true) navigation: String = ISM_API_BASE,
        @Query(MARKET) market: String = "us",
        @Query(BRAND) brand: String,
        @Query(LOCALE) locale: String = "en-US",
        @Query(PAGE_TYPE) pageType: String = "mobileism",
        @Query(CHANNEL) channel: String = "mobile",
        @Query(FILTER) filter: String,
        @Query(PREVIEW_DATE_KEY) previewDate: String?
    ): Call<ISMResponse>
}

private const val PATH_BASE_KEY = "basePath"
private const val PATH_NAVIGATION_KEY = "navigation"
private const val BRAND = "brand"
private const val FILTER = "filter"
private const val MARKET = "market"
private const val LOCALE = "locale"
private const val PAGE_TYPE = "pageType"
private const val CHANNEL = "channel"
private const val PREVIEW_DATE_KEY = "previewDate"
private const val ISM_API_BASE = "allpages"
