/*
 * Declares two PUT endpoints under the cart items path. One targets a single item by its ID, and
 * the other sends a batch update to the collection path.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.cart.model.UpdateCartItemBodyModel
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.UpdateCartItemsBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Path

private const val UPDATE_CART_ENDPOINT = "ux/mobile/v1/cart/items"

interface UpdateCartItemService {

    /**
     * For itemId "abc" the request is PUT ux/mobile/v1/cart/items/abc, with updateCartItemBody as
     * its body.
     */
    @PUT("$UPDATE_CART_ENDPOINT/{itemId}")
    fun updateCartItem(
        @Path("itemId") itemId: String,
        @Body updateCartItemBody: UpdateCartItemBodyModel,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CartResponse>

    /**
     * Uses the same base path with no ID segment, so single and batch updates differ only by URL
     * and body type.
     */
    @PUT(UPDATE_CART_ENDPOINT)
    fun updateCartItems(
        @Body body: UpdateCartItemsBody,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CartResponse>
}
