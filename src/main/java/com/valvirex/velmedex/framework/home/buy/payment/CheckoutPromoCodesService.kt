/*
 * Declares the Retrofit calls that post a promo code to checkout and delete one by code, both with
 * caller-supplied headers.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesDataSourceImpl.PromoCodeBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

import annotations.ApiAnnotation

import retrofit2.Call

interface CheckoutPromoCodesService {
    /**
     * JvmSuppressWildcards keeps Kotlin from emitting a wildcard value type, which Retrofit
     * rejects in a HeaderMap parameter type.
     */
    @POST("ux/mobile/v1/checkout/promotions")
    @ApiAnnotation
    fun postPromoCode(
        @Body body: PromoCodeBody,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>
    ): Call<CheckoutResponse>

    @DELETE("ux/mobile/v1/checkout/promotions/{code}")
    @ApiAnnotation
    fun removePromoCode(
        @Path("code") code: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any?>
    ): Call<CheckoutResponse>
}
