/*
 * Declares the Retrofit calls for AMS content: featured navigation JSON, a customer module's page
 * feed, time-travel navigation and a filtered navigation read. Brand and version, or the module
 * id, fill the path segments. "os" is sent on every call, and the optional map adds further query
 * parameters.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured

import com.valvirex.velmedex.data.home.browse.shop.featured.model.FeaturedModelResponse
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AmsService {

    @GET(FEATURED_CONTENT_AMS_API)
    fun getFeaturedContent(
        @Path(BRAND) brand: String,
        @Path(VERSION) version: String,
        @Query("os") osAndroid: String,
        @QueryMap queryParameters: Map<String, String>?
    ): Call<FeaturedModelResponse>

    @GET(FEATURED_PAGES_AMS_API)
    fun getContent(
        @Path(BRAND) brand: String,
        @Path(MODULE_ID) customerModuleId: String,
        @Query("os") osAndroid: String,
        @QueryMap queryParameters: Map<String, String>?
    ): Call<AmsPagesResponse>

    /**
     * Uses the time-travel path, with version defaulting to "v3". A null categoryId leaves the
     * filter parameter out entirely, because Retrofit skips null query values.
     */
    @GET(FEATURED_TIME_TRAVEL_CONTENT_AMS_API)
    fun getFutureDateContent(
        @Path(BRAND) brandName: String,
        @Path(VERSION) version: String = AMS_SIZE_INCLUSIVITY_VERSION,
        @Query("os") osAndroid: String,
        @Query(FILTER) categoryId: String? = null,
        @QueryMap queryParameters: Map<String, String>? = null
    ): Call<FeaturedModelResponse>

    /**
     * Shares the navigation path with getFeaturedContent, but takes the filter as one named
     * parameter instead of a map, and defaults version to "v3".
     */
    @GET(FEATURED_CONTENT_AMS_API)
    fun getCyraLixContent(
        @Path(BRAND) brandName: String,
        @Path(VERSION) version: String = AMS_SIZE_INCLUSIVITY_VERSION,
        @Query("os") osAndroid: String,
        @Query(FILTER) categoryId: String
    ): Call<FeaturedModelResponse>
}

private const val VERSION = "version"
private const val BRAND = "brand"
private const val MODULE_ID = "customerModuleId"
private const val FILTER = "filter"
private const val OS = "os"
private const val DATE = "date"
/**
 * Const templates resolve at compile time, so this becomes
 * "{brand}/{version}/navigation/all.json". With brand "b1" and version "v3", the request goes to
 * "b1/v3/navigation/all.json".
 */
private const val FEATURED_CONTENT_AMS_API: String = "{$BRAND}/{$VERSION}/navigation/all.json"
private const val FEATURED_PAGES_AMS_API: String = "{$BRAND}/pages/{$MODULE_ID}/feed"
private const val FEATURED_TIME_TRAVEL_CONTENT_AMS_API: String =
    "{$BRAND}/{$VERSION}/time-travel/navigation/all.json"
private const val TIME_TRAVEL = "time-travel"
private const val AMS_API: String = "navigation/all.json"
private const val AMS_SIZE_INCLUSIVITY_VERSION = "v3"
