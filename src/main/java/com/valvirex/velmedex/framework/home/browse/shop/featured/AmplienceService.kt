/*
 * Declares the Retrofit endpoint that fetches featured navigation content as an AmplienceResponse.
 * Most query parameters have defaults, so callers need to supply only the base path, brand, filter
 * and content key.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.AmplienceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AmplienceService {

    /**
     * The template has no separator between its two pieces, so basePath must end with a slash. For
     * example, "commerce/personalized-contents/" plus the default "allnavigation" gives
     * "commerce/personalized-contents/allnavigation". encoded = true keeps those slashes as path
     * separators instead of escaping them.
     */
    @GET("{$PATH_BASE_KEY}{$PATH_NAVIGATION_KEY}")
    fun getFeaturedContentAmplience(
        @Path(value = PATH_BASE_KEY, encoded = true) basePath: String,
        @Path(value = PATH_NAVIGATION_KEY, encoded = true) navigation: String = ALL_NAVIGATION,
        @Query(MARKET) market: String = "us",
        @Query(BRAND) brand: String,
        @Query(LOCALE) locale: String = "en-US",
        @Query(PAGE_TYPE) pageType: String = "mobilecms",
        @Query(CHANNEL) channel: String = "mobile",
        @Query(FILTER) filter: String,
        @Query(CONTENT_API_KEY) contentApi: String,
        @Query(PREVIEW_DATE_KEY) previewDate: String? = ""
    ): Call<AmplienceResponse>
}

private const val PATH_BASE_KEY = "basePath"
private const val PATH_NAVIGATION_KEY = "navigation"
private const val BRAND = "brand"
private const val FILTER = "filter"
private const val MARKET = "market"
private const val LOCALE = "locale"
private const val PAGE_TYPE = "pageType"
private const val CHANNEL = "channel"
private const val CONTENT_API_KEY = "contentApi"
private const val PREVIEW_DATE_KEY = "previewDate"
private const val ALL_NAVIGATION = "allnavigation"
