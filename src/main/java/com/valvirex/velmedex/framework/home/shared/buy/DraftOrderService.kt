/*
 * Declares Retrofit endpoints that post a draft order to a single checkout path, with the
 * caller-built header map attached as request headers.
 */
package com.valvirex.velmedex.framework.home.shared.buy

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Every method below shares this path, so requests differ only in the body they send.
 */
private const val CREATE_ORDER_API = "ux/mobile/v1/checkout/draft-order"

interface DraftOrderService {

    @ProtectedDomain
    @POST(CREATE_ORDER_API)
    fun createPayPalDraftOrder(@Body payPalDraftOrder: PayPalDraftOrder, @HeaderMap headers: Map<String, String>): Call<CheckoutResponse>

    /**
     * Takes an AfterpayDraftOrder body, so its request has the same shape as the Afterpay one at
     * the same path.
     */
    @ProtectedDomain
    @POST(CREATE_ORDER_API)
    fun createKlarnaDraftOrder(@Body afterpayDraftOrder: AfterpayDraftOrder, @HeaderMap headers: Map<String, String>): Call<CheckoutResponse>

    @ProtectedDomain
    @POST(CREATE_ORDER_API)
    fun createAfterpayDraftOrder(@Body afterpayDraftOrder: AfterpayDraftOrder, @HeaderMap headers: Map<String, String>): Call<CheckoutResponse>

}
