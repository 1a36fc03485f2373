/*
 * Declares the Retrofit endpoints of the composite checkout flow: loading the checkout, adding and
 * removing rewards and promotions, updating a draft order, submitting the order and deleting a
 * payment. Each method only builds a Call, and nothing is sent until a caller such as makeCall
 * executes it. The paths are relative, so they resolve against the Retrofit base URL.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeDraftOrderRequestBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderRequestBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePromotionsBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeRewardsBody
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CompositeCheckoutService {

    /**
     * Loading the checkout is a POST with no body; only the header map is sent.
     */
    @ProtectedDomain
    @POST("ui_composite_checkouts/v1")
    fun getCompositeCheckout(@HeaderMap headers: Map<String, String>): Call<CompositeCheckoutResponse>

    @ProtectedDomain
    @POST("ui_composite_checkouts/v1/rewards")
    fun applyRewards(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body compositeRewardsBody: CompositeRewardsBody
    ): Call<CompositeCheckoutResponse>

    /**
     * There is no draft order id parameter here, so callers put it in the header map, as
     * removePoints does.
     */
    @ProtectedDomain
    @DELETE("ui_composite_checkouts/v1/rewards")
    fun removeRewards(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Call<CompositeCheckoutResponse>

    @ProtectedDomain
    @PUT("ui_composite_checkouts/v1/promotions")
    fun addCompositePromotions(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body compositePromotionsBody: CompositePromotionsBody
    ): Call<CompositeCheckoutResponse>

    /**
     * promoCode is substituted into the path, and Retrofit URL-encodes it by default.
     */
    @ProtectedDomain
    @DELETE("ui_composite_checkouts/v1/promotions/{promo_code}")
    fun deleteCompositePromotions(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("promo_code") promoCode: String
    ): Call<CompositeCheckoutResponse>

    @ProtectedDomain
    @PATCH("ui_composite_checkouts/v1/{draft_order_id}")
    fun updateDraftOrderCompositeCheckout(
        @HeaderMap headers: Map<String, String>,
        @Path("draft_order_id") draftOrderId: String,
        @Body draftOrderRequestBody: CompositeDraftOrderRequestBody
    ): Call<CompositeCheckoutResponse>

    /**
     * This is the only endpoint that answers with CompositePlaceOrderResponse instead of the
     * checkout response.
     */
    @ProtectedDomain
    @POST("ui_composite_checkouts/v1/submissions")
    fun placeOrderCompositeCheckout(
        @HeaderMap headers: Map<String, String>,
        @Body placeOrderRequestBody: CompositePlaceOrderRequestBody
    ): Call<CompositePlaceOrderResponse>

    /**
     * Unlike removeRewards, this takes the draft order id as a dedicated header argument rather
     * than a header-map entry.
     */
    @ProtectedDomain
    @DELETE("ui_composite_checkouts/v1/payments/{payment_id}")
    fun deletePayment(
        @HeaderMap headers: Map<String, String>,
        @Path("payment_id") paymentId: String,
        @Header("draft-order-id") draftOrderId: String
    ): Call<CompositeCheckoutResponse>
}
