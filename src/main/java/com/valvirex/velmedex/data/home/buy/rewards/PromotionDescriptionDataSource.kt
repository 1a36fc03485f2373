/*
 * Declares a blocking lookup of one promotion's description by id, returning either the response
 * or an Error.
 */
package com.valvirex.velmedex.data.home.buy.rewards

import com.valvirex.velmedex.domain.home.buy.rewards.model.PromotionDescriptionResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface PromotionDescriptionDataSource {
    fun getDescription(promoId: String): Result<PromotionDescriptionResponse, Error>
}
