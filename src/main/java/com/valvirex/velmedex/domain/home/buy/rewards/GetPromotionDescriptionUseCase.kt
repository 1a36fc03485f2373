/*
 * Wraps the repository's description flow for one promo id. It passes the flow through
 * catchWithUnknownError, moves upstream work to the dispatcher (IO by default) and conflates, so a
 * slow collector sees only the latest result.
 */
package com.valvirex.velmedex.domain.home.buy.rewards

import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class GetPromotionDescriptionUseCase(
    private val promotionDescriptionRepository: PromotionDescriptionRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getDescription(promoId: String) = promotionDescriptionRepository.getDescription(promoId)
        .catchWithUnknownError()
        .flowOn(dispatcher)
        .conflate()
}
