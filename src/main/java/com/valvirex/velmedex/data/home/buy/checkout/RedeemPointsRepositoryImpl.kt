/*
 * Wraps the points calls of a checkout data source as cold flows and turns each raw response of
 * type T into a domain Checkout through the mapper. Both methods take the same path: the data
 * source call runs only when the flow is collected, a success is mapped, a failure is passed on,
 * and exactly one result is emitted.
 */
package com.valvirex.velmedex.data.home.buy.checkout

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutMapper
import com.valvirex.velmedex.domain.home.buy.checkout.RedeemPointsRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RedeemPointsRepositoryImpl<T>(
    private val service: RedeemPointsDataSource<T>,
    private val checkoutDataMapper: CheckoutMapper<T>
) : RedeemPointsRepository {
    override fun redeemPoints(
        headers: Map<String, Any>,
        redeemPoints: RedeemPoints
    ): Flow<Result<Checkout, Error>> {
        // The service call sits inside the flow builder, so nothing is sent until collection, and
        // each new collection sends the call again.
        return flow {
            // A Failure whose reason is null is given Error.Unknown, so callers always get a
            // non-null error.
            emit(
                when (val response = service.redeemPoints(headers, redeemPoints)) {
                    is Success -> {
                        val mappedCheckout = checkoutDataMapper.toCheckout(response.value)
                        Success(mappedCheckout)
                    }

                    is Failure -> Failure(response.reason ?: Error.Unknown())
                }
            )
        }
    }

    /**
     * Works like redeemPoints, but only the headers reach the data source.
     */
    override fun removePoints(headers: Map<String, Any>): Flow<Result<Checkout, Error>> {
        return flow {
            emit(
                when (val response = service.removePoints(headers)) {
                    is Success -> {
                        val mappedCheckout = checkoutDataMapper.toCheckout(response.value)
                        Success(mappedCheckout)
                    }

                    is Failure -> Failure(response.reason ?: Error.Unknown())
                }
            )
        }
    }
}
