package com.valvirex.velmedex.data.home.buy.checkout.review

import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutPlaceOrderMapper
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import order.CheckoutPlaceOrderRepository
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success

class CheckoutPlaceOrderRepositoryImpl(
    private val checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource,
    private val checkoutPlaceOrderMapper: CheckoutPlaceOrderMapper
) : CheckoutPlaceOrderRepository {

    override fun placeOrder(
        cvv: String?,
        orderDeviceId: String?,
        microserviceHeader: String?,
        isSyntheticOrder: Boolean
    ): Flow<Result2<CheckoutPlaceOrder, AuthError>> {
        // The flow is cold: every collection calls the data source again and so places another
        // order. Collect it only once per checkout.
        return flow {
            // Exactly one value is emitted per collection.
            emit(
                when(val result = checkoutPlaceOrderDataSource.placeOrder(
                    cvv,
                    orderDeviceId,
                    microserviceHeader,
                    isSyntheticOrder
                )) {
                    is Success -> {
                        Success(checkoutPlaceOrderMapper.toCheckoutPlaceOrder(result.value))
                    }
                    is Failure -> {
                        // A failure is passed through unchanged. Only a success value goes through
                        // the mapper.
                        result
                    }
                }
            )
        }
    }
}
