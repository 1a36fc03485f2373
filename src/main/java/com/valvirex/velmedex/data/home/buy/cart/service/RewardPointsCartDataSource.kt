/*
 * Declares calls that apply reward points to the cart and remove them. Removal takes only headers,
 * and both return the updated cart or an Error.
 */
package com.valvirex.velmedex.data.home.buy.cart.service

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface RewardPointsCartDataSource {

    fun applyPoints(
        pointsBody: PointsCartBody,
        headers: Map<String, Any>
    ): Result<CartResponse, Error>

    fun removeRewardPoints(
        headers: Map<String, Any>
    ): Result<CartResponse, Error>
}
