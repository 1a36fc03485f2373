package com.valvirex.velmedex.data.home.buy.checkout.payment.gift

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import giftcard2.GiftCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.checkout.mapping.CheckoutDataMapper
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success

class GiftCardRepositoryImpl(
    private val saveGiftCardDataSource: GiftCardDataSource,
    private val checkoutDataMapper: CheckoutDataMapper
) : GiftCardRepository {
    override fun addGiftCard(
        cardToken: String,
        pinToken: String,
        lastFourDigits: String,
        microserviceHeader: String?
    ): Flow<Result<Checkout, AuthError>> = flow {
        // Runs only when the flow is collected; each new collection calls the data source again.
        val result =
            saveGiftCardDataSource.addGiftCard(cardToken, pinToken, lastFourDigits, microserviceHeader)
        val checkoutResult = when (result) {
            is Success -> {
                Success(checkoutDataMapper.mapCheckout(result.value))
            }
            is Failure -> {
                // Only the success value is mapped; the AuthError is passed along unchanged.
                result
            }
        }
        // Emits exactly one value; exceptions from the call or mapper reach the collector.
        emit(checkoutResult)
    }

    override fun removeGiftCard(cardId: String, microserviceHeader: String?): Flow<Result<Checkout, AuthError>> =
        flow {
            val result = saveGiftCardDataSource.removeGiftCard(cardId, microserviceHeader)
            val checkoutResult = when (result) {
                is Success -> {
                    Success(checkoutDataMapper.mapCheckout(result.value))
                }
                is Failure -> {
                    result
                }
            }
            emit(checkoutResult)
        }
}
