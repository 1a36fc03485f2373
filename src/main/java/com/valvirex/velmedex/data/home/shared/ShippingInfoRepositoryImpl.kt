/*
 * Sends shipping info for a checkout and turns the response into a domain Checkout. The result
 * comes through a cold Flow that emits exactly one Result per collection.
 */
package com.valvirex.velmedex.data.home.shared

import com.valvirex.velmedex.data.home.buy.checkout.model.delivery.buildCheckoutShippingInfoBody
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.delivery.ShippingInfoBody
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShippingInfoRepositoryImpl(
    private val shippingInfoDataSource: ShippingInfoDataSource,
    private val checkoutDataMapper: CheckoutDataMapper,
) : CheckoutUpdateRepository {
    override fun updateCheckoutInfo(
        headers: Map<String, String>,
        body: CheckoutBody
    ): Flow<Result<Checkout, Error>> = flow {
        // The body must be a ShippingInfoBody. Any other CheckoutBody makes the cast throw inside
        // the flow, and the collector gets an exception instead of a Failure.
        val result = shippingInfoDataSource.sendShippingInfo(
            headers = headers,
            checkoutShippingInfoBody = (body as ShippingInfoBody).buildCheckoutShippingInfoBody()
        )
        // Only successes are mapped by checkoutDataMapper. A Failure is re-emitted as is and keeps
        // its Error.
        when (result) {
            is Success -> {
                emit(Success(checkoutDataMapper.toCheckout(result.value)))
            }
            is Failure -> {
                emit(result)
            }
        }
    }
}
