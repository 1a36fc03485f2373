package com.valvirex.velmedex.data.home.buy.checkout

import app.checkout.mapping.CheckoutDataMapper
import app.checkout2.CheckoutRepository
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckoutRepositoryImpl(
    private val checkoutDataSource: CheckoutDataSource,
    private val checkoutDataMapper: CheckoutDataMapper
) : CheckoutRepository {

    /**
     * The flow is cold: the data source is called only when collected, once per collection.
     */
    override fun getCheckoutInformation(microserviceHeader: String?): Flow<Result2<Checkout, AuthError>> {
        return flow {
            // Only Success is mapped to Checkout; Failure passes through unchanged with its
            // AuthError.
            val result = when (val response = checkoutDataSource.getCheckoutInformation(microserviceHeader)) {
                is Success -> Success(checkoutDataMapper.mapCheckout(response.value))
                is Failure -> response
            }
            emit(result)
        }
    }
}
