/*
 * Declares the cart adjustment endpoints: a POST that creates an adjustment from a body and a
 * DELETE that removes one by its code, both returning CartResponse.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.data.home.buy.cart.model.AdjustmentBody
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

private const val CART_ADJUSTMENT_ENDPOINT = "ux/mobile/v1/cart/adjustment"

interface CartAdjustmentService {

    @POST(CART_ADJUSTMENT_ENDPOINT)
    fun addAdjustmentToCart(
        @Body adjustment: AdjustmentBody,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CartResponse>

    /**
     * For code "SAVE10" the request is DELETE ux/mobile/v1/cart/adjustment/SAVE10. Retrofit
     * URL-encodes the code because the path is not marked as encoded.
     */
    @DELETE("$CART_ADJUSTMENT_ENDPOINT/{code}")
    fun deleteAdjustmentInCart(
        @Path("code") code: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CartResponse>
}
