/*
 * Saves a gift message through the data source inside a cold flow and emits one Result2. A success
 * is mapped from CheckoutResponse to a domain Checkout, while a failure is emitted as the same
 * object it came back as.
 */
package com.valvirex.velmedex.data.home.buy.checkout.delivery.gift

import app.checkout.giftmessage.GiftMessageRepository
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GiftMessageRepositoryImpl(
    private val giftMessageDataSource: GiftMessageDataSource,
    private val checkoutDataMapper: CheckoutDataMapper
): GiftMessageRepository {

    override fun saveGiftMessage(
        message: String,
        microserviceHeader: String?
    ): Flow<Result2<Checkout, AuthError>> {
        // Nothing is sent until the flow is collected, and each collection saves the message
        // again.
        return flow {
            emit(when (val response = giftMessageDataSource.saveGiftMessage(message, microserviceHeader)) {
                is Success -> {
                    val checkoutResponse = response.value as CheckoutResponse
                    // Mapping runs only on the success branch, so the mapper never receives a
                    // failed response.
                    val mappedCheckout = checkoutDataMapper.toCheckout(checkoutResponse)
                    Success(mappedCheckout)
                }
                is Failure -> response
            })
        }
    }
}
