/*
 * Contract for creating Afterpay and PayPal draft orders. Each call returns the raw
 * CheckoutResponse or an Error synchronously, and DraftOrderRepositoryImpl maps the response to a
 * Checkout.
 */
package com.valvirex.velmedex.data.home.buy.checkout

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder

interface DraftOrderDataSource {
    /**
     * The header may be null; failures come back as Error.
     */
    fun createAfterpayDraftOrder(
        afterpayDraftOrder: AfterpayDraftOrder,
        microserviceHeader: String?
    ): Result<CheckoutResponse, Error>

    /**
     * Mirrors the Afterpay call, including the nullable header and the non-null Error on failure.
     */
    fun createPayPalDraftOrder(
        payPalDraftOrder: PayPalDraftOrder,
        microserviceHeader: String?
    ): Result<CheckoutResponse, Error>
}
