/*
 * Declares the Retrofit endpoints for gift options; each returns an unexecuted Call, so no request
 * goes out until the caller runs it, and each header map entry is sent as a request header.
 */
package com.valvirex.velmedex.framework.home.buy.delivery

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageDataSourceImpl.GiftMessageBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import annotations.ApiAnnotation

import retrofit2.Call

interface GiftMessageService {
    /**
     * Takes the framework GiftMessageBody built by GiftMessageDataSourceImpl;
     * updateGiftMessageCheckout posts to this same path with the domain body instead.
     */
    @POST(value = "ux/mobile/v1/checkout/gift-options")
    @ApiAnnotation
    fun postGiftMessage(
        @Body body: GiftMessageBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>

    // Called by GiftMessageCartDataSourceImpl and GiftMessageCheckoutDataSourceImpl
    @POST(value = "ux/mobile/v1/cart/gift-options")
    fun updateGiftMessageCart(
        @Body body: com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CartResponse>

    @POST(value = "ux/mobile/v1/checkout/gift-options")
    fun updateGiftMessageCheckout(
        @Body body: com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>
}
