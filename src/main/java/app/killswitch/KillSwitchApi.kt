/*
 * Retrofit interface fetching the Android kill switch status for a brand, with the OS value as a
 * query parameter and caller-supplied headers.
 */
package app.killswitch

import com.valvirex.velmedex.domain.killswitch.model.AMSKillSwitch
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface KillSwitchApi {
    @GET("killswitch/status/{brandName}/android")
    fun getKillSwitchStatus(
        @Path("brandName") brandName: String,
        @Query("os") amsAndroidOSParam: String,
        @HeaderMap headers: Map<String, String>
    ): Call<AMSKillSwitch>
}
