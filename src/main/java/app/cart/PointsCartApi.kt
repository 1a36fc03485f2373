/*
 * Declares calls to apply points from a body or to remove reward points using only headers; both
 * return the cart response or an AuthError.
 */
package app.cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import app.result.AuthError
import app.result.Result2

interface PointsCartApi {
    fun applyPoints(pointsBody: PointsCartBody, headers: Map<String, Any>): Result2<CartResponse, AuthError>
    fun removeRewardPoints(headers: Map<String, Any>): Result2<CartResponse, AuthError>
}
