/*
 * Turns a place-order request into a cold flow of results. On collection it first fetches request
 * headers from HeaderProvider, then forwards every result the PlaceOrderRepository emits for those
 * headers and the given body. The work runs on the injected dispatcher, and the whole flow is
 * passed through catchWithUnknownError.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review

import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckoutPlaceOrderUseCase(
    private val placeOrderRepository: PlaceOrderRepository,
    private val headerProvider: HeaderProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Nothing runs until the returned flow is collected, and each new collection fetches headers
     * and calls the repository again.
     */
    fun placeOrder(checkoutPlaceOrderBody: CheckoutPlaceOrderBody): Flow<Result<CheckoutPlaceOrder, Error>> {
        return flow {
            // Headers are read inside the flow, so this lookup also runs on the dispatcher.
            val headers = headerProvider.getHeaders()
            emitAll(placeOrderRepository.placeOrder(headers, checkoutPlaceOrderBody))
        }.catchWithUnknownError().flowOn(dispatcher)
            .conflate()
    }
}
