/*
 * Turns a domain checkout update into one draft-order call and emits the mapped Checkout as a
 * single Result in a cold Flow. A RemovePaymentMethod body deletes a payment, and any other body
 * is sent as a draft-order update. Both paths read ids from the shared order data store, so the
 * stored values decide which order and payment each call targets.
 */
package com.valvirex.velmedex.data.home.buy.checkout.composite

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.buildCompositeDraftOrderRequestBody
import com.valvirex.velmedex.data.home.shared.mapper.CompositeCheckoutDataMapper
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CompositeDraftOrderBody
import com.valvirex.velmedex.domain.home.buy.checkout.composite.RemovePaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CompositeCheckoutDraftOrderRepositoryImpl(
    private val compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource,
    private val compositeOrderDataStore: CompositeOrderDataStore,
    private val compositeCheckoutDataMapper: CompositeCheckoutDataMapper
) : CheckoutUpdateRepository {

    override fun updateCheckoutInfo(
        headers: Map<String, String>,
        body: CheckoutBody
    ): Flow<Result<Checkout, Error>> = flow {
        // The type check also smart-casts body, which is what lets paymentId be read on the next
        // lines.
        val result = if (body is RemovePaymentMethod) {
            val draftOrderId = compositeOrderDataStore.getDraftOrderId().orEmpty()
            // An explicit payment id on the body wins. The stored payment id is used only when
            // that one is null.
            val paymentId = body.paymentId ?: compositeOrderDataStore.getPaymentId().orEmpty()
            when (
                val result = compositeCheckoutDraftOrderDataSource.deletePayment(
                    headers,
                    paymentId,
                    draftOrderId
                )
            ) {
                is Success -> {
                    Success(compositeCheckoutDataMapper.toCheckout(result.value))
                }

                is Failure -> result
            }
        } else {
            // The cast throws ClassCastException inside the flow for any body that is neither
            // RemovePaymentMethod nor CompositeDraftOrderBody. Collectors then see an exception
            // rather than a Failure.
            val compositeDraftOrderBody: CompositeDraftOrderBody =
                body as CompositeDraftOrderBody
            val draftOrderId = compositeOrderDataStore.getDraftOrderId().orEmpty()
            val paymentId = compositeOrderDataStore.getPaymentId().orEmpty()
            val compositeDraftOrderRequestBody =
                compositeDraftOrderBody.buildCompositeDraftOrderRequestBody(
                    draftOrderId,
                    paymentId
                )
            // Only a success is mapped to the domain Checkout; a Failure is returned unchanged.
            when (
                val result =
                    compositeCheckoutDraftOrderDataSource.updateDraftOrderCompositeCheckout(
                        headers,
                        compositeDraftOrderRequestBody
                    )
            ) {
                is Success -> {
                    Success(compositeCheckoutDataMapper.toCheckout(result.value))
                }

                is Failure -> result
            }
        }
        // Emits once and then completes. Nothing is cached, so each new collection repeats the
        // store reads and the data-source call.
        emit(result)
    }
}
