/*
 * Declares the draft-order calls behind composite checkout. One updates the draft order with a
 * prebuilt request body, and the other deletes a payment using both the payment and draft order
 * ids. Headers may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.composite

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeDraftOrderRequestBody
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface CompositeCheckoutDraftOrderDataSource {

    fun updateDraftOrderCompositeCheckout(
        headers: Map<String, String>?,
        compositeDraftOrderRequestBody: CompositeDraftOrderRequestBody,
    ): Result<CompositeCheckoutResponse, Error>

    fun deletePayment(
        headers: Map<String, String>?,
        paymentId: String,
        draftOrderId: String,
    ): Result<CompositeCheckoutResponse, Error>

}
