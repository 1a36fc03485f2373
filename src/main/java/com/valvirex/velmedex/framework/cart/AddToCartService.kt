/*
 * Declares the POST that adds an item to the cart, sending AddToCartBody as the request body and
 * decoding the reply into CartResponse.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The path has no leading slash, so Retrofit resolves it against the client's base URL.
 */
private const val CART_ENDPOINT = "ux/mobile/v1/cart"

interface AddToCartService {

    @POST(CART_ENDPOINT)
    fun addToCart(
        @Body cartBody: AddToCartBody,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CartResponse>
}
