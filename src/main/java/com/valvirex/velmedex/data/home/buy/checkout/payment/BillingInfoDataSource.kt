package com.valvirex.velmedex.data.home.buy.checkout.payment

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBody

/**
 * All three calls return Result2<CheckoutResponse, AuthError> and accept a nullable
 * microserviceHeader alongside their body.
 */
interface BillingInfoDataSource{
    fun sendPaymentInfo(
        billingInfo: CheckoutBillingInfoBody,
        microserviceHeader: String?
    ): Result2<CheckoutResponse, AuthError>

    fun sendPaymentCardId(
        cardIdBody: CheckoutBillingCardIdBody,
        microserviceHeader: String?
    ): Result2<CheckoutResponse, AuthError>

    /**
     * Card expiry changes use their own body type instead of CheckoutBillingInfoBody.
     */
    fun updateCardExpirationDate(
        checkoutUpdateCardBody: CheckoutUpdateCardBody,
        microserviceHeader: String?
    ): Result2<CheckoutResponse, AuthError>

}
