/*
 * Redeems or removes points on the checkout, answering with a Result2 flow over Checkout and
 * AuthError. Headers arrive as a ready-built map rather than a single nullable string.
 */
package app.checkout2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import kotlinx.coroutines.flow.Flow

interface RedeemPointsRepository {
    fun redeemPoints(redeemPoints: RedeemPoints, headers: Map<String, Any>): Flow<Result2<Checkout, AuthError>>
    fun removePoints(headers: Map<String, Any>): Flow<Result2<Checkout, AuthError>>
}
