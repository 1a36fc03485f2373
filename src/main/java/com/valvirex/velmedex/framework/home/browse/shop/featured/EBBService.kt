/*
 * Declares the Retrofit call for EBB content. It is requested like the other content endpoints,
 * but with page type "mobileebb" and a category id as the last path piece. The body comes back as
 * an untyped string-keyed map rather than a model.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EBBService {
    /**
     * basePath is joined to categoryId unescaped, so it must end with a slash for the two to form
     * separate segments.
     */
    @GET("{$PATH_BASE_KEY}{$CATEGORY_ID}")
    fun getEBBContent(
        @Path(value = PATH_BASE_KEY, encoded = true) basePath: String,
        @Path(value = CATEGORY_ID, encoded = true) categoryId: String,
        @Query(MARKET) market: String = "us",
        @Query(BRAND) brand: String,
        @Query(LOCALE) locale: String = "en-US",
        @Query(PAGE_TYPE) pageType: String = "mobileebb",
        @Query(CHANNEL) channel: String = "mobile",
        @Query(FILTER) filter: String,
        @Query(PREVIEW_DATE_KEY) previewDate: String?,
    ): Call<Map<String, Any>>
}

private const val PATH_BASE_KEY = "basePath"
private const val CATEGORY_ID = "categoryId"
private const val BRAND = "brand"
private const val FILTER = "filter"
private const val MARKET = "market"
private const val LOCALE = "locale"
private const val PAGE_TYPE = "pageType"
private const val CHANNEL = "channel"
private const val PREVIEW_DATE_KEY = "previewDate"
