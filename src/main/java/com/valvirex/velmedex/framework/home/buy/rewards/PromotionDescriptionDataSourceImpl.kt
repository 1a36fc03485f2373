/*
 * Fetches a promotion description by id through the Retrofit service. The resulting call goes to
 * the inherited makeCall, which returns a Result holding either the response or an Error.
 */
package com.valvirex.velmedex.framework.home.buy.rewards

import com.valvirex.velmedex.data.home.buy.rewards.PromotionDescriptionDataSource
import com.valvirex.velmedex.domain.home.buy.rewards.model.PromotionDescriptionResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class PromotionDescriptionDataSourceImpl(
    private val promotionDescriptionService: PromotionDescriptionService
) : ErrorHandlerDataSource(),
    PromotionDescriptionDataSource {

    /**
     * promoId is passed on unchanged and becomes the final path segment of the request.
     */
    override fun getDescription(promoId: String): Result<PromotionDescriptionResponse, Error> {
        return makeCall(promotionDescriptionService.getDescription(promoId))
    }
}
