/*
 * Implements BillingInfoDataSource by forwarding each billing operation to BillingInfoService
 * along with the caller's headers. Every method has the same shape: it builds the Retrofit Call,
 * then makeCall from ErrorHandlerDataSource turns it into a Result<CheckoutResponse, Error>. All
 * four operations reach the same billing-info endpoint, so the body type is what tells them apart.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.UnselectPaymentMethodBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class BillingInfoDataSourceImpl(private val billingInfoService: BillingInfoService) : ErrorHandlerDataSource(),
    BillingInfoDataSource {

    /**
     * Sends the full billing details in a CheckoutBillingInfoBody.
     */
    override fun sendPaymentInfo(
        billingInfo: CheckoutBillingInfoBody,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error> {
        return makeCall(billingInfoService.sendPaymentInfo(billingInfo, headers))
    }

    /**
     * Selects a payment card by sending only a card-id body.
     */
    override fun sendPaymentCardId(
        cardIdBody: CheckoutBillingCardIdBody,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error> {
        return makeCall(billingInfoService.sendPaymentCardId(cardIdBody, headers))
    }

    /**
     * Posts a CheckoutUpdateCardBody to the same endpoint that sendPaymentInfo uses.
     */
    override fun updatePaymentInfo(
        checkoutUpdateCardBody: CheckoutUpdateCardBody,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error> {
        return makeCall(billingInfoService.updatePaymentInfo(checkoutUpdateCardBody, headers))
    }

    /**
     * Unselects a payment method by sending an UnselectPaymentMethodBody with the given headers.
     */
    override fun unselectPaymentMethod(
        unselectPaymentMethodBody: UnselectPaymentMethodBody,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error> {
        return makeCall(billingInfoService.unselectPaymentMethod(unselectPaymentMethodBody, headers))
    }
}
