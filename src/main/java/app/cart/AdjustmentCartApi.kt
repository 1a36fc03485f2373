/*
 * Declares calls that apply an adjustment body to the cart or delete an adjustment by its code,
 * each returning the cart response or an AuthError.
 */
package app.cart

import com.valvirex.velmedex.data.home.buy.cart.model.AdjustmentBody
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import app.result.AuthError
import app.result.Result2

interface AdjustmentCartApi {
    fun applyAdjustmentInCart(adjustment: AdjustmentBody, headers: Map<String, Any>): Result2<CartResponse, AuthError>
    fun deleteAdjustmentInCart(code: String, headers: Map<String, Any>): Result2<CartResponse, AuthError>
}
