/*
 * Adapts a CheckoutDataSource to the domain CheckoutRepository. The source's synchronous Result is
 * fetched inside a cold Flow, and a success is converted to a domain Checkout by a CheckoutMapper.
 * The shared type T ties the source and the mapper to the same response model.
 */
package com.valvirex.velmedex.data.home.buy.checkout

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutMapper
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckoutRepositoryImpl<T>(
    private val checkoutDataSource: CheckoutDataSource<T>,
    private val checkoutDataMapper: CheckoutMapper<T>
) : CheckoutRepository {

    override fun getCheckoutInformation(headers: Map<String, String>): Flow<Result<Checkout, Error>> {
        return flow {
            // Only Success is mapped to Checkout; a Failure keeps its reason (Unknown when none).
            val result = when (val response = checkoutDataSource.getCheckoutInformation(headers)) {
                is Success -> Success(checkoutDataMapper.toCheckout(response.value))
                is Failure -> Failure(response.reason ?: Error.Unknown())
            }
            // Exactly one value is emitted per collection, and each new collection calls the
            // source again.
            emit(result)
        }
    }
}
