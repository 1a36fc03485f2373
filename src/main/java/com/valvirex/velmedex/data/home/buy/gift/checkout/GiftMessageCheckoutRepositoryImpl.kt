/*
 * Serves gift-message updates through the generic checkout update repository. The incoming
 * checkout body is narrowed to a gift message body and sent through the checkout data source. A
 * cold flow emits the single result, with a successful response converted into the domain
 * checkout.
 */
package com.valvirex.velmedex.data.home.buy.gift.checkout

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GiftMessageCheckoutRepositoryImpl(
    private val giftMessageDataSource: GiftMessageCheckoutDataSource,
    private val checkoutDataMapper: CheckoutDataMapper
) : CheckoutUpdateRepository {
    override fun updateCheckoutInfo(
        headers: Map<String, String>,
        body: CheckoutBody
    ): Flow<Result<Checkout, Error>> = flow {
        // Callers must pass a GiftMessageBody. Any other CheckoutBody makes this cast throw
        // ClassCastException when the flow is collected, not when updateCheckoutInfo is called.
        when (val result = giftMessageDataSource.updateGiftMessage(headers, body as GiftMessageBody)) {
            is Success<CheckoutResponse> -> {
                emit(
                    Success(
                        value = checkoutDataMapper.toCheckout(
                            result.value
                        )
                    )
                )
            }
            is Failure<Error> -> {
                // Failures are emitted unchanged, without mapping.
                emit(result)
            }
        }
    }
}
