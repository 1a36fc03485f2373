/*
 * Declares the add-to-cart call, which sends a cart body with request headers and returns the
 * resulting cart response or an AuthError.
 */
package app.cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import app.result.AuthError
import app.result.Result2

interface AddToCartApi {
    fun addToCart(
        cartBody: AddToCartBody,
        headers: Map<String, Any>
    ): Result2<CartResponse, AuthError>
}
