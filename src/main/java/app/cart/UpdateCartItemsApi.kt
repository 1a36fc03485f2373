/*
 * Declares two cart-update calls: one takes an UpdateCartItemsBody with no item id, the other
 * takes an item id plus an UpdateCartItemBodyModel. Both send the given headers and return the
 * cart response or an AuthError.
 */
package app.cart

import com.valvirex.velmedex.data.home.buy.cart.model.UpdateCartItemBodyModel
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import app.result.AuthError
import app.result.Result2

interface UpdateCartItemsApi {
    fun updateCartItems(body: UpdateCartItemsBody, headers: Map<String, Any>): Result2<CartResponse, AuthError>
    fun updateCartItem(itemId: String, updateCartItemBody: UpdateCartItemBodyModel, headers: Map<String, Any>): Result2<CartResponse, AuthError>
}
