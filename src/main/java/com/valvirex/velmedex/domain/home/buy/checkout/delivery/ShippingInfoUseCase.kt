/*
 * Builds a flow that sends the chosen shipping method, address and person to the checkout
 * repository and passes on the updated checkout results. Each time the flow is collected, headers
 * and body are fetched fresh from their providers, in that order.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.delivery

import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.ShippingBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShippingInfoUseCase(
    private val checkoutUpdateRepository: CheckoutUpdateRepository,
    private val headerProvider: HeaderProvider,
    private val shippingBodyProvider: ShippingBodyProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Nothing runs until the flow is collected. The body and the repository flow run on
     * dispatcher, exceptions pass through catchWithUnknownError, and conflate lets a slow
     * collector skip to the newest result.
     */
    fun sendShippingInfo(
        shippingMethodId: String?,
        shippingMethodTypeId: String?,
        address: CheckoutAddress?,
        person: Person?
    ): Flow<Result<Checkout, Error>> =
        flow {
            val headers = headerProvider.getHeaders()
            val body =
                shippingBodyProvider.getShippingBody(shippingMethodId, shippingMethodTypeId, address, person)
            // emitAll forwards every result the repository flow emits, so this flow completes only
            // when that one does.
            emitAll(checkoutUpdateRepository.updateCheckoutInfo(headers, body))
        }.catchWithUnknownError().flowOn(dispatcher).conflate()
}
