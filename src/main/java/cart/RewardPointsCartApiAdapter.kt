/*
 * Adapts the reward-points endpoints to PointsCartApi. Both methods hand their Retrofit Call to
 * the inherited makeCall, so each yields a Result of CartResponse or AuthError.
 */
package cart

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.cart.PointsCartApi

class RewardPointsCartApiAdapter(private val rewardPointsCartService: RewardPointsCartService) :
    BaseApiService(), PointsCartApi {

    override fun applyPoints(
        pointsBody: PointsCartBody,
        headers: Map<String, Any>
    ): Result<CartResponse, AuthError> {
        return makeCall(rewardPointsCartService.applyPoints(pointsBody, headers))
    }

    /**
     * Removal sends only headers and no body, matching the service's DELETE on the points path.
     */
    override fun removeRewardPoints(headers: Map<String, Any>): Result<CartResponse, AuthError> {
        return makeCall(rewardPointsCartService.removeRewardPoints(headers))
    }
}
