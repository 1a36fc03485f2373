/*
 * Builds the place-order request body from checkout inputs, verifying either one card payment with
 * its CVV or, when no card id is given, one entry per gift card id.
 */
package com.valvirex.velmedex.data.home.buy.checkout.composite

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCvvRequestBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderRequestBody

private fun asPlaceOrderRequestBody(draftOrderId: String, secureSessionId: String, orderDeviceId: String, cvv: String, paymentId: String, giftCardsPaymentIds: Set<String>): CompositePlaceOrderRequestBody {
    val paymentsBody = mutableListOf<CompositeCvvRequestBody>()

    // A non-empty paymentId always wins and the gift card ids are ignored, so paymentId "p1" with
    // two gift cards yields a single verify entry.
    if (paymentId.isNotEmpty()) {
        paymentsBody.add(CompositeCvvRequestBody(cvv, paymentId))
    } else {
        paymentsBody.addAll(giftCardsPaymentIds.map { id ->
            CompositeCvvRequestBody(paymentMethodId = id)
        })
    }

    return CompositePlaceOrderRequestBody(
        orderId = draftOrderId,
        riskSessionId = secureSessionId,
        orderDeviceId = orderDeviceId,
        verifyParams = paymentsBody,
    )
}
