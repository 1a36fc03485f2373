/*
 * Declares the source of promotion descriptions: per promo id, a flow of Result holding either a
 * response or an Error.
 */
package com.valvirex.velmedex.domain.home.buy.rewards

import com.valvirex.velmedex.domain.home.buy.rewards.model.PromotionDescriptionResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PromotionDescriptionRepository {
    fun getDescription(promoId: String): Flow<Result<PromotionDescriptionResponse, Error>>
}
