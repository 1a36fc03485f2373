/*
 * Declares the Retrofit endpoint that fetches a user's personalization response, sending shopper
 * id, session id and authorization as headers and brand and market as query parameters.
 */
package app.featureflags

import com.valvirex.velmedex.domain.home.browse.shop.model.responses.PersonalizationServiceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PersonalizationApi {
    @GET("ux/mobile/v1/user/personalization")
    fun getPersonalization(@Header("shopperId") unknownShopperId: String, @Query("brand") brand: String,
                           @Query("market") market: String, @Header("jsessionId") jSessionId:String,
                           @Header("Authorization") authorization: String): Call<PersonalizationServiceResponse>
}
