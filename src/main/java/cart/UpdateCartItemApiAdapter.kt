/*
 * Adapts the item update endpoints to UpdateCartItemsApi, wrapping each Retrofit Call with the
 * inherited makeCall to return a Result of CartResponse or AuthError.
 */
package cart

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.data.home.buy.cart.model.UpdateCartItemBodyModel
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.cart.UpdateCartItemsApi

class UpdateCartItemApiAdapter(
    private val updateCartItemService: UpdateCartItemService
) : BaseApiService(), UpdateCartItemsApi {

    /**
     * Changes one item, identified by itemId in the URL path, whereas updateCartItems sends a
     * single UpdateCartItemsBody to the collection path.
     */
    override fun updateCartItem(
        itemId: String,
        updateCartItemBody: UpdateCartItemBodyModel,
        headers: Map<String, Any>
    ): Result<CartResponse, AuthError> {
        return makeCall(
            updateCartItemService.updateCartItem(itemId, updateCartItemBody, headers)
        )
    }

    override fun updateCartItems(body: UpdateCartItemsBody, headers: Map<String, Any>): Result<CartResponse, AuthError> {
        return makeCall(
            updateCartItemService.updateCartItems(body, headers)
        )
    }
}
