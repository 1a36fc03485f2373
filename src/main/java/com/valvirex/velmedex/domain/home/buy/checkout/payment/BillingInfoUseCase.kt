/*
 * Sends a payment-method change to checkout. It fetches request headers and the body from
 * BillingBodyProvider, then returns the repository's update flow with errors caught, run on the
 * dispatcher and conflated.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

import com.valvirex.velmedex.domain.home.buy.checkout.BillingBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class BillingInfoUseCase(
    private val checkoutUpdateRepository: CheckoutUpdateRepository,
    private val headerProvider: HeaderProvider,
    private val billingBodyProvider: BillingBodyProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun updatePaymentMethod(
        checkoutPaymentMethodUpdate: CheckoutPaymentMethodUpdate?
    ): Flow<Result<Checkout, Error>> {
        // Both providers run in the caller's coroutine before the flow exists, so flowOn does not
        // move them. A failure here throws instead of becoming a Result.
        val headers = headerProvider.getHeaders()
        val billingBody = billingBodyProvider.getBillingBody(checkoutPaymentMethodUpdate!!)

        // Conflate sits after flowOn, so a slow collector only receives the most recent Result.
        return checkoutUpdateRepository.updateCheckoutInfo(headers, billingBody)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
