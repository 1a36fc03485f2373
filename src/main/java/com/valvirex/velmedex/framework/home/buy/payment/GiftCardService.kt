/*
 * Declares the Retrofit calls that post a gift card to checkout and delete one by its id, each
 * returning an unexecuted Call of CheckoutResponse.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.framework.home.buy.payment.GiftCardDataSourceImpl.GiftCardBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

import annotations.ApiAnnotation

import retrofit2.Call

interface GiftCardService {
    @POST(value = "ux/mobile/v1/checkout/gift-card")
    @ApiAnnotation
    fun postGiftCard(
        @Body giftCardBody: GiftCardBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>

    /**
     * cardId fills the {id} path segment and is percent-encoded by Retrofit before sending.
     */
    @DELETE(value = "ux/mobile/v1/checkout/gift-card/{id}")
    @ApiAnnotation
    fun deleteGiftCard(
        @Path("id") cardId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>
}
