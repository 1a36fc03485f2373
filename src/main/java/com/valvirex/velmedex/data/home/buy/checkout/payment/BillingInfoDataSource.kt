/*
 * Declares the checkout payment calls. Each is non-suspending and takes a request body plus a
 * header map. Each returns a Result typed with CheckoutResponse and Error, so callers handle both
 * outcomes at one place.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment

import app.result.Result
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.UnselectPaymentMethodBody

interface BillingInfoDataSource {
    /**
     * Sends billing details given in a CheckoutBillingInfoBody.
     */
    fun sendPaymentInfo(
        billingInfo: CheckoutBillingInfoBody,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error>

    /**
     * Picks a payment card by the id in the body.
     */
    fun sendPaymentCardId(
        cardIdBody: CheckoutBillingCardIdBody,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error>

    /**
     * Sends card changes through a CheckoutUpdateCardBody.
     */
    fun updatePaymentInfo(
        checkoutUpdateCardBody: CheckoutUpdateCardBody,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error>

    /**
     * Sends an UnselectPaymentMethodBody to clear the current payment method.
     */
    fun unselectPaymentMethod(
        unselectPaymentMethodBody: UnselectPaymentMethodBody,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error>
}
