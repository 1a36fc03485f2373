/*
 * Updates the cart's gift message. It builds the request headers from a feature flag, wraps the
 * text in a body, and calls the repository. The repository's cart results are then reduced to
 * success or an error, and the upstream work runs on the given dispatcher, which defaults to IO.
 */
package com.valvirex.velmedex.domain.home.buy.gift.impl

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageBody
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageCartRepository
import com.valvirex.velmedex.domain.home.buy.gift.GiftMessageUseCase
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GiftMessageCartUseCaseImpl(
    private val giftMessageCartRepository: GiftMessageCartRepository,
    private val featureFlagHelper: FeatureFlagHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GiftMessageUseCase {

    override fun updateGiftMessage(message: String): Flow<Result<Unit, Error>> {
        // When the flag is off, the map stays empty and the repository receives no mode header.
        val header = buildMap {
            if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) {
                put("x-api-mode", "microservice")
            }
        }
        val body = GiftMessageBody(messageText = message)
        // On success the cart data is dropped for Unit, while a failure passes through unchanged
        // with its error.
        return giftMessageCartRepository.updateGiftMessage(header, body)
            .map { result ->
                when (result) {
                    is Success -> Success(Unit)
                    is Failure -> result
                }
            }
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
