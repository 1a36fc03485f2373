/*
 * Declares the Retrofit interface for checkout billing info. It has four POST methods that all
 * target ux/mobile/v1/checkout/billing-info, each carrying a different body type plus the caller's
 * headers. Because the path and verb match, only the serialized JSON body distinguishes sending,
 * selecting, updating and unselecting a payment method.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.UnselectPaymentMethodBody
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * This single path is shared by every method below, so changing it moves all four operations.
 */
private const val BILLING_INFO_API = "ux/mobile/v1/checkout/billing-info"

interface BillingInfoService {

    /**
     * Each method returns an unexecuted Retrofit Call, which BillingInfoDataSourceImpl passes to
     * makeCall.
     */
    @ProtectedDomain
    @POST(BILLING_INFO_API)
    fun sendPaymentInfo(
        @Body billingInfo: CheckoutBillingInfoBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>

    @ProtectedDomain
    @POST(BILLING_INFO_API)
    fun sendPaymentCardId(
        @Body cardIdBody: CheckoutBillingCardIdBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>

    @ProtectedDomain
    @POST(BILLING_INFO_API)
    fun updatePaymentInfo(
        @Body checkoutUpdateCardBody: CheckoutUpdateCardBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>

    @ProtectedDomain
    @POST(BILLING_INFO_API)
    fun unselectPaymentMethod(
        @Body unselectPaymentMethodBody: UnselectPaymentMethodBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>
}
