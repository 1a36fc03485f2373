/*
 * Sends a gift message to checkout by building request headers and a body from the message,
 * passing them to the repository, and reducing its result to success or failure with no payload.
 * Nothing runs until the returned flow is collected.
 */
package com.valvirex.velmedex.domain.home.buy.gift.impl

import com.valvirex.velmedex.domain.home.buy.checkout.GiftMessageBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutUpdateRepository
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageUseCase
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GiftMessageCheckoutUseCaseImpl(
    private val checkoutUpdateRepository: CheckoutUpdateRepository,
    private val giftMessageBodyProvider: GiftMessageBodyProvider,
    private val headerProvider: HeaderProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GiftMessageUseCase {
    override fun updateGiftMessage(message: String): Flow<Result<Unit, Error>> = flow {
        // These three calls run in the collector's context, because flowOn below only moves the
        // repository flow and its mapping onto the dispatcher.
        val headers = headerProvider.getHeaders()
        val body = giftMessageBodyProvider.getMessageBody(message)
        val giftMessageResponse = checkoutUpdateRepository
            .updateCheckoutInfo(headers, body)
        // A success keeps no payload, so callers learn only that the update went through, while a
        // failure passes through with its original error.
        giftMessageResponse.map { result ->
            when (result) {
                is Success -> Success(Unit)
                is Failure -> result
            }
        }.catchWithUnknownError()
            .flowOn(dispatcher)
            .let { emitAll(it) }
    }
}
