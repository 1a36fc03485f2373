package com.valvirex.velmedex.data.home.buy.checkout

import app.checkout.mapping.CheckoutDataMapper
import app.checkout2.RedeemPointsRepository
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Turns data-source checkout results into domain Checkout values for point redemption.
 */
class RedeemPointsRepositoryImpl(
    private val service: RedeemPointsDataSource,
    private val checkoutDataMapper: CheckoutDataMapper
) : RedeemPointsRepository {
    override fun redeemPoints(
        redeemPoints: RedeemPoints,
        headers: Map<String, Any>
    ): Flow<Result2<Checkout, AuthError>> {
        // Cold flow: the service call runs again on every collection, and each collection emits
        // exactly one result.
        return flow {
            emit(
                when (val response = service.redeemPoints(redeemPoints, headers)) {
                    is Success -> {
                        // Success values must be CheckoutResponse; any other type makes this cast
                        // throw in the collector.
                        val checkoutResponse = response.value as CheckoutResponse
                        val mappedCheckout = checkoutDataMapper.mapCheckout(checkoutResponse)
                        Success(mappedCheckout)
                    }

                    is Failure -> response
                }
            )
        }
    }

    /**
     * As in redeemPoints, failures pass through unmapped and only successes reach the mapper.
     */
    override fun removePoints(headers: Map<String, Any>): Flow<Result2<Checkout, AuthError>> {
        return flow {
            emit(
                when (val response = service.removePoints(headers)) {
                    is Success -> {
                        val checkoutResponse = response.value as CheckoutResponse
                        val mappedCheckout = checkoutDataMapper.mapCheckout(checkoutResponse)
                        Success(mappedCheckout)
                    }

                    is Failure -> response
                }
            )
        }
    }
}
