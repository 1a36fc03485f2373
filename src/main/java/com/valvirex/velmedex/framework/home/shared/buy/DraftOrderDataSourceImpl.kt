/*
 * Creates checkout draft orders for PayPal and Afterpay. Each method builds the optional
 * x-api-mode header and passes the order body and headers to DraftOrderService. The inherited
 * makeCall then turns the returned Retrofit Call into a Result of CheckoutResponse or Error.
 */
package com.valvirex.velmedex.framework.home.shared.buy

import com.valvirex.velmedex.data.home.buy.checkout.DraftOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.onNull

class DraftOrderDataSourceImpl(private val draftOrderService: DraftOrderService): ErrorHandlerDataSource(),
    DraftOrderDataSource {
    override fun createPayPalDraftOrder(
        payPalDraftOrder: PayPalDraftOrder,
        microserviceHeader: String?
    ): Result<CheckoutResponse, Error> {
        // A non-null microserviceHeader such as "abc" becomes {"x-api-mode": "abc"}, while null
        // falls back through onNull to an empty map, so Retrofit adds no extra header.
        return makeCall(draftOrderService.createPayPalDraftOrder(payPalDraftOrder, microserviceHeader?.let { mapOf("x-api-mode" to it) }.onNull(emptyMap())))
    }

    override fun createAfterpayDraftOrder(
        afterpayDraftOrder: AfterpayDraftOrder,
        microserviceHeader: String?
    ): Result<CheckoutResponse, Error> {
        // This uses the same header rule as the PayPal path; only the body type and the service
        // method differ.
        return makeCall(draftOrderService.createAfterpayDraftOrder(afterpayDraftOrder, microserviceHeader?.let { mapOf("x-api-mode" to it) }.onNull(emptyMap())))
    }
}
