/*
 * Declares two Retrofit PUT calls for cart items. One targets a single item whose id fills the
 * {itemId} path segment, and the other sends an UpdateCartItemsBody to the items collection.
 */
package cart

import com.valvirex.velmedex.data.home.buy.cart.model.UpdateCartItemBodyModel
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Path

interface UpdateCartItemService {

    /**
     * Retrofit URL-encodes itemId before placing it in the path.
     */
    @PUT("ux/mobile/v1/cart/items/{itemId}")
    fun updateCartItem(
        @Path("itemId") itemId: String,
        @Body updateCartItemBody: UpdateCartItemBodyModel,
        @HeaderMap headers: Map<String, Any>
    ): Call<CartResponse>

    @PUT("ux/mobile/v1/cart/items")
    fun updateCartItems(
        @Body body: UpdateCartItemsBody,
        @HeaderMap headers: Map<String, Any>
    ): Call<CartResponse>
}
