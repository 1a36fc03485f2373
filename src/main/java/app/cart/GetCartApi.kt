/*
 * Declares a headers-only call that returns the cart response or an AuthError.
 */
package app.cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import app.result.AuthError
import app.result.Result2

interface GetCartApi {
    fun getCart(headers: Map<String, Any>): Result2<CartResponse, AuthError>
}
