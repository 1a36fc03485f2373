/*
 * Declares the single GET that returns the cart as a CartResponse, on the same path that the
 * add-to-cart POST uses.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

private const val GET_CART = "ux/mobile/v1/cart"

interface GetCartService {

    @GET(GET_CART)
    fun getCart(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CartResponse>
}
