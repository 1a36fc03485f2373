/*
 * Retrofit endpoints for remote configuration under ux/mobile/v1/. The status endpoint returns the
 * kill-switch DTO for a brand and platform and takes caller headers. The configuration endpoint
 * returns a flat string-to-string map.
 */
package com.valvirex.velmedex.framework.killswitch

import com.valvirex.velmedex.domain.killswitch.model.KillSwitchDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ConfigurationsService {

    /**
     * Whatever is passed as amsAndroidOSParam is sent as the platform query value.
     */
    @GET(BASE_CONFIG_API + KILL_SWITCH)
    fun getKillSwitchStatus(
        @Query(BRAND) brand: String,
        @Query(PLATFORM) amsAndroidOSParam: String,
        @HeaderMap headers: Map<String, String>
    ): Call<KillSwitchDto>

    @GET(BASE_CONFIG_API + KEY_VALUE_PAIRS)
    fun getKeyValuePairs(
        @Query(BRAND) brand: String,
        @Query(PLATFORM) platform: String
    ): Call<Map<String, String>>
}

private const val BASE_CONFIG_API = "ux/mobile/v1/"
private const val KILL_SWITCH = "status"
private const val KEY_VALUE_PAIRS = "configuration"
private const val BRAND = "brand"
private const val PLATFORM = "platform"
