/*
 * Places an order through the composite checkout service as a cold flow that emits a single
 * result. When the request carries a payment, the draft order's payment method is updated first,
 * and a failure there ends the flow with an exception instead of an emitted Failure. The order is
 * then placed with the draft order, payment and gift card IDs held in the order data store. The
 * response is mapped to the domain model, and a successful placement clears the stored checkout
 * data.
 */
package com.valvirex.velmedex.data.home.buy.checkout.composite

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.buildCompositeDraftOrderRequestBody
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CompositePlaceOrderMapper
import com.valvirex.velmedex.data.home.shared.mapper.CompositeCheckoutDataMapper
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CompositeDraftOrderBody
import com.valvirex.velmedex.domain.home.buy.checkout.review.PlaceOrderRepository
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCvvRequestBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderRequestBody

/**
 * The draft order update takes its headers from the injected header provider, while order
 * placement uses the headers passed in by the caller.
 */
class CompositePlaceOrderRepositoryImpl(
    private val compositePlaceOrderDataSource: CompositePlaceOrderDataSource,
    private val compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource,
    private val compositeCheckoutDataMapper: CompositeCheckoutDataMapper,
    private val checkoutUpdateHeaderProvider: HeaderProvider,
    private val compositePlaceOrderMapper: CompositePlaceOrderMapper,
    private val compositeOrderDataStore: CompositeOrderDataStore
) : PlaceOrderRepository {

    override fun placeOrder(
        headers: Map<String, String>,
        checkoutPlaceOrderBody: CheckoutPlaceOrderBody
    ): Flow<Result<CheckoutPlaceOrder, Error>> {
        return flow {
            // Update payment method first
            checkoutPlaceOrderBody.payments?.firstOrNull()?.let {
                // The payment's body must be a CompositeDraftOrderBody, otherwise this cast
                // throws.
                val paymentMethodBody = it.asPaymentMethodBody() as CompositeDraftOrderBody
                val draftOrderId = compositeOrderDataStore.getDraftOrderId().orEmpty()
                val paymentMethodId = compositeOrderDataStore.getPaymentId().orEmpty()
                val requestBody =
                    paymentMethodBody.buildCompositeDraftOrderRequestBody(draftOrderId, paymentMethodId)
                val updateResult = compositeCheckoutDraftOrderDataSource.updateDraftOrderCompositeCheckout(
                    checkoutUpdateHeaderProvider.getHeaders(), requestBody
                )
                // The mapped checkout is used only to test for Failure.
                val checkoutResult = when (updateResult) {
                    is Success -> Success(compositeCheckoutDataMapper.toCheckout(updateResult.value))
                    is Failure -> updateResult
                }
                if (checkoutResult is Failure) {
                    // Throwing here stops the flow before the order request is sent, so the
                    // collector receives an exception rather than a Failure value.
                    throw Throwable("Payment method error")
                }
            }

            // The draft order and payment IDs are read from the data store again, so placement
            // uses the same stored IDs as the update above.
            val result =
                compositePlaceOrderDataSource.placeOrder(
                    headers,
                    asPlaceOrderRequestBody(
                        compositeOrderDataStore.getDraftOrderId().orEmpty(),
                        checkoutPlaceOrderBody.secureSessionId.orEmpty(),
                        checkoutPlaceOrderBody.orderDeviceId.orEmpty(),
                        checkoutPlaceOrderBody.cvv,
                        compositeOrderDataStore.getPaymentId().orEmpty(),
                        compositeOrderDataStore.getGiftCardPaymentIds().orEmpty()
                    )
                )
            emit(
                when (result) {
                    is Success -> Success(compositePlaceOrderMapper.toCheckoutPlaceOrder(result.value))
                    is Failure -> result
                }
            )
        }.onEach {
            // Stored checkout data is kept on Failure, so a later attempt still finds the same
            // draft order and payment IDs.
            if (it is Success)
                compositeOrderDataStore.clearCheckoutDataStore()
        }
    }
}
/*
 * Builds the place-order request body from checkout inputs, verifying either one card payment with
 * its CVV or, when no card id is given, one entry per gift card id.
 */

private fun asPlaceOrderRequestBody(draftOrderId: String, secureSessionId: String, orderDeviceId: String, cvv: String?, paymentId: String, giftCardsPaymentIds: Set<String>): CompositePlaceOrderRequestBody {
    val paymentsBody = mutableListOf<CompositeCvvRequestBody>()

    // A non-empty paymentId always wins and the gift card ids are ignored, so paymentId "p1" with
    // two gift cards yields a single verify entry.
    if (paymentId.isNotEmpty()) {
        paymentsBody.add(CompositeCvvRequestBody(cvv, paymentId))
    } else {
        paymentsBody.addAll(giftCardsPaymentIds.map { id ->
            CompositeCvvRequestBody(paymentId = id)
        })
    }

    return CompositePlaceOrderRequestBody(
        orderId = draftOrderId,
        riskSessionId = secureSessionId,
        orderDeviceId = orderDeviceId,
        verifyParams = paymentsBody,
    )
}
