/*
 * Wraps the promo code repository in one shared pipeline: errors go through catchWithUnknownError,
 * upstream work runs on the injected dispatcher, and conflate lets a slow collector get only the
 * latest Result.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions

import com.valvirex.velmedex.domain.extensions.uppercaseAndTrim
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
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

class CheckoutPromoCodesUseCase(
    private val promoCodesRepository: CheckoutPromoCodesRepository,
    private val headerProvider: HeaderProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun addPromoCode(
        code: String,
    ): Flow<Result<Checkout, Error>> {
        // Headers are fetched inside the builder, so they are read on collection, not when this
        // method is called.
        return flow {
            emitAll(promoCodesRepository.addPromoCode(code, headerProvider.getHeaders()))
        }.catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    fun removePromoCode(
        code: String,
    ): Flow<Result<Checkout, Error>> {
        // Unlike addPromoCode, the code goes through uppercaseAndTrim before reaching the
        // repository.
        return flow {
            emitAll(promoCodesRepository.removePromoCode(code.uppercaseAndTrim(), headerProvider.getHeaders()))
        }.catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
