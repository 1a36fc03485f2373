/*
 * Retrofit endpoints for loyalty points. One converts points to dollars and one applies an offer
 * code. Each returns an unexecuted Call, and the caller supplies per-request headers.
 */
package app.rewards4

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.CodeBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Call

interface PointsConversionApi {

    /**
     * A null amount leaves that query parameter out of the request.
     */
    @GET("ux/mobile/v1/loyalty/points-to-dollars-calculations")
    fun calculatePointsToDollars(
        @Query("programType") programType: String,
        @Query("amount") amount: String?,
        @Query("points") points: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ConversionListItems>

    /**
     * The code body is serialized as the POST request body.
     */
    @POST("ux/mobile/v1/loyalty/offers/points")
    fun applyOfferCode(
        @Body body: CodeBody,
        @HeaderMap headers: Map<String, String>
    ): Call<WalletResponse>

}
