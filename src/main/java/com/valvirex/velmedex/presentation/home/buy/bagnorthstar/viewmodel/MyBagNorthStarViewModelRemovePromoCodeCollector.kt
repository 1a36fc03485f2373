/*
 * Builds a collector that handles each cart result of a promo code removal.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

fun MyBagNorthStarViewModel.removePromoCodeCollector(code: String, promotionId: String, rewardType: RewardType): FlowCollector<Result<CartData, Error>> = FlowCollector {
    // Runs for every emitted result, success or failure, before the notification.
    removePromoCodeCount(code)
    // The retry removes the same code again with the same promotionId and rewardType.
    sendCartNotification(
        it,
        onRetry = { removePromoCode(code, promotionId, rewardType) }
    )
}
