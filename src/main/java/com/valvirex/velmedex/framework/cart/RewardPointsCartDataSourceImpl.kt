/*
 * Applies or removes reward points on the cart through RewardPointsCartService and turns each call
 * into a Result via makeCall.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.cart.service.RewardPointsCartDataSource
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class RewardPointsCartDataSourceImpl(private val rewardPointsCartService: RewardPointsCartService) : ErrorHandlerDataSource(), RewardPointsCartDataSource {
    /**
     * Both methods here hit the same path and differ only in HTTP method and in whether a body is
     * sent.
     */
    override fun applyPoints(
        pointsBody: PointsCartBody,
        headers: Map<String, Any>
    ): Result<CartResponse, Error> =
        makeCall(rewardPointsCartService.applyPoints(pointsBody, headers))

    /**
     * Takes only headers, so nothing in the request names which points to remove.
     */
    override fun removeRewardPoints(headers: Map<String, Any>): Result<CartResponse, Error> {
        return makeCall(rewardPointsCartService.removeRewardPoints(headers))
    }
}
