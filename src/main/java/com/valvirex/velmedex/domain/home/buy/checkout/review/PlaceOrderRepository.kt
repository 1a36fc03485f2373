package com.valvirex.velmedex.domain.home.buy.checkout.review

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PlaceOrderRepository {
    fun placeOrder(
        headers: Map<String, String>,
        checkoutPlaceOrderBody: CheckoutPlaceOrderBody
    ): Flow<Result<CheckoutPlaceOrder, Error>>
}
