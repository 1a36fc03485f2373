/*
 * Declares the Retrofit endpoints for the store locator. Two searches share the same geo path and
 * differ only in whether coordinates or a ZIP code are sent; the third fetches one store by id.
 * Default parameter values supply the market code, the enabled-application filter and the list of
 * included sections, so callers can leave them out.
 */
package com.valvirex.velmedex.framework.profile.account.store.locator

import com.valvirex.velmedex.domain.home.profile.account.store.model.SimpleStoreDTO
import com.valvirex.velmedex.domain.home.profile.account.store.model.StoresDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StoreService {

    @GET("commerce/locations/stores/geo")
    fun getStoresByGeolocation(
        @Query("brandCode") brandCode: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @QueryMap queryParameters: Map<String, String>,
        @Query("marketCode") marketCode: String = "US"
    ): Call<StoresDTO>

    @GET("commerce/locations/stores/geo")
    fun getStoresByZipCode(
        @Query("brandCode") brandCode: String,
        @Query("zipCode") zipCode: String,
        @QueryMap queryParameters: Map<String, String>,
        @Query("marketCode") marketCode: String = "US"
    ): Call<StoresDTO>

    @GET("commerce/locations/stores/{storeId}")
    fun getStoreById(
        @Path("storeId") storeId: String,
        @Query("applicationsEnabled") appEnabled: String = "DRALATIX",
        @Query("includes") includes: String =
            "activeFeatureToggles,hours,addresses,phones,status,timeZone,geolocation"
    ): Call<SimpleStoreDTO>
}
private const val GEO_STORE_PATH = "commerce/locations/stores/geo"

private const val STORES_PATH = "commerce/locations/stores/"

private const val STORE_ID_PATH = "commerce/locations/stores/{storeId}"

private const val APP_ENABLE_DRALATIX = "DRALATIX"

private const val INCLUDES_DEFAULT = "activeFeatureToggles,hours,addresses,phones," +
        "status,timeZone,geolocation"

private const val DEFAULT_MARKET_CODE = "US"

private const val ZIP_CODE = "zipCode"
private const val MARKET_CODE_QUERY = "marketCode"
private const val LONGITUDE = "longitude"
private const val LATITUDE = "latitude"
private const val BRAND_CODE = "brandCode"
private const val STORE_ID = "storeId"
private const val APP_ENABLED_QUERY = "applicationsEnabled"
