/*
 * Wraps each draft-order data source call in a cold Flow that emits one Result. A successful
 * CheckoutResponse is turned into a domain Checkout by CheckoutDataMapper, while a Failure is
 * emitted as it came. The Afterpay and PayPal paths differ only in the source method they call,
 * and the microservice header is passed through untouched, null included.
 */
package com.valvirex.velmedex.data.home.buy.checkout

import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.domain.home.buy.checkout.DraftOrderRepository
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DraftOrderRepositoryImpl(
    private val draftOrderDataSource: DraftOrderDataSource,
    private val checkoutDataMapper: CheckoutDataMapper
) : DraftOrderRepository {

    override fun createAfterpayDraftOrder(
        afterpayDraftOrder: AfterpayDraftOrder,
        microserviceHeader: String?
    ): Flow<Result<Checkout, Error>> {
        return flow {
            // Unlike CheckoutRepositoryImpl, this Error is already non-null, so the Failure is
            // passed on without an Unknown fallback.
            val result = when (
                val response =
                    draftOrderDataSource.createAfterpayDraftOrder(afterpayDraftOrder, microserviceHeader)
            ) {
                is Success -> Success(checkoutDataMapper.toCheckout(response.value))
                is Failure -> response
            }
            // The source call is not suspending, so it runs once per collection on the collector's
            // context.
            emit(result)
        }
    }

    override fun createPayPalDraftOrder(
        draftOrder: PayPalDraftOrder,
        microserviceHeader: String?
    ): Flow<Result<Checkout, Error>> {
        return flow {
            val result = when (
                val response =
                    draftOrderDataSource.createPayPalDraftOrder(draftOrder, microserviceHeader)
            ) {
                is Success -> Success(checkoutDataMapper.toCheckout(response.value))
                is Failure -> response
            }
            // Like the Afterpay flow, this emits exactly one value and then completes.
            emit(result)
        }
    }
}
