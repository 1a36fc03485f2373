/*
 * Wraps the blocking data source lookup in a cold Flow to meet the domain repository contract.
 */
package com.valvirex.velmedex.data.home.buy.rewards

import com.valvirex.velmedex.domain.home.buy.rewards.PromotionDescriptionRepository
import com.valvirex.velmedex.domain.home.buy.rewards.model.PromotionDescriptionResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PromotionDescriptionRepositoryImpl(
    private val promotionDescriptionDataSource: PromotionDescriptionDataSource
) : PromotionDescriptionRepository {
    override fun getDescription(promoId: String): Flow<Result<PromotionDescriptionResponse, Error>> {
        return flow {
            // The data source is called only when the flow is collected, once per collector, and
            // its Result (success or Error) is the single value emitted.
            emit(promotionDescriptionDataSource.getDescription(promoId))
        }
    }
}
