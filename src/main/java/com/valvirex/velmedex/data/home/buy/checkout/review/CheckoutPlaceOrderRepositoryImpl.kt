/*
 * Wraps a synchronous order-placement call in a single-value Flow: the data source is called when
 * the flow is collected, a success is mapped from the response model to the domain model, and a
 * failure passes through unchanged. Nothing is cached, so each new collection places the order
 * again.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review

import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutPlaceOrderMapper
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.valvirex.velmedex.domain.home.buy.checkout.review.PlaceOrderRepository
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

class CheckoutPlaceOrderRepositoryImpl(
    private val checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource,
    private val checkoutPlaceOrderMapper: CheckoutPlaceOrderMapper
) : PlaceOrderRepository {

    override fun placeOrder(
        headers: Map<String, String>,
        checkoutPlaceOrderBody: CheckoutPlaceOrderBody
    ): Flow<Result<CheckoutPlaceOrder, Error>> {
        // The call sits inside the flow builder, so it runs only on collection and on the
        // collector's dispatcher.
        return flow {
            emit(
                when(val result = checkoutPlaceOrderDataSource.placeOrder(
                    headers,
                    checkoutPlaceOrderBody
                )) {
                    is Success -> {
                        Success(checkoutPlaceOrderMapper.toCheckoutPlaceOrder(result.value))
                    }
                    is Failure -> {
                        // The same Failure is emitted, so its Error reaches the caller unmapped.
                        result
                    }
                }
            )
        }
    }
}
