/*
 * Declares the reward-points calls on one cart path: a POST that sends a PointsCartBody and a
 * DELETE without a body. Both carry the ProtectedDomain annotation, imported here under the name
 * VivaApi.
 */
package cart

import com.valvirex.velmedex.framework.network.utils.ProtectedDomain as VivaApi
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RewardPointsCartService {
    @POST("ux/mobile/v1/cart/points")
    @VivaApi
    fun applyPoints(
        @Body pointsBody: PointsCartBody,
        @HeaderMap headers: Map<String, Any>
    ): Call<CartResponse>

    @DELETE("ux/mobile/v1/cart/points")
    @VivaApi
    fun removeRewardPoints(@HeaderMap headers: Map<String, Any>): Call<CartResponse>
}
