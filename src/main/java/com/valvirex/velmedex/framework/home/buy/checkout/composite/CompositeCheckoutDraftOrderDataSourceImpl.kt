/*
 * Forwards composite checkout draft-order updates and payment deletions to
 * CompositeCheckoutService. Each built service call goes to the inherited makeCall, so callers get
 * a Result holding the response or an Error.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.composite

import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositeCheckoutDraftOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeDraftOrderRequestBody
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutService
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CompositeCheckoutDraftOrderDataSourceImpl(
    private val compositeCheckoutService: CompositeCheckoutService
) : CompositeCheckoutDraftOrderDataSource, ErrorHandlerDataSource() {
    override fun updateDraftOrderCompositeCheckout(
        headers: Map<String, String>?,
        compositeDraftOrderRequestBody: CompositeDraftOrderRequestBody
    ): Result<CompositeCheckoutResponse, Error> {
        // The draft order id is read from the request body and passed beside the whole body. The
        // body must already carry the id of the order being updated.
        return makeCall(
            compositeCheckoutService.updateDraftOrderCompositeCheckout(
                headers.orEmpty(),
                compositeDraftOrderRequestBody.draftOrderId,
                compositeDraftOrderRequestBody
            )
        )
    }

    /**
     * The payment and draft order ids are passed through as given, with no checks.
     */
    override fun deletePayment(headers: Map<String, String>?, paymentId: String, draftOrderId: String): Result<CompositeCheckoutResponse, Error> {
        return makeCall(compositeCheckoutService.deletePayment(headers.orEmpty(), paymentId, draftOrderId))
    }
}
