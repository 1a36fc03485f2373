/*
 * Turns each cart result of an add-promo-code request into promo-code UI state, then into a cart
 * notification. emit publishes a success or failure state carrying screen, code and rewardType. It
 * then passes the same result to sendCartNotification along with a retry lambda.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * [AddPromoCodeCollector] - A [MyBagNorthStarInteractorContract.CommonOnNextAction] implementation that holds add promo code logic.
 */
private class AddPromoCodeCollector constructor(
    private val viewModel: MyBagNorthStarViewModel,
    private val screen: String,
    private val code: String,
    private val rewardType: RewardType,
    private val promotionId: String
) :
    MyBagNorthStarInteractorContract.CommonOnNextAction {
    override suspend fun emit(value: Result<CartData, Error>) {
        // Only Success and Failure are handled. A Failure also copies value.reason into the
        // failure state, next to screen, code and rewardType.
        when (value) {
            is Success -> {
                viewModel._promoCodeState.value =
                    MyBagNorthStarViewModel.PromoCodeState.AddedPromoCodeSuccess(
                        screen,
                        code,
                        rewardType
                    )
            }
            is Failure -> {
                viewModel._promoCodeState.value =
                    MyBagNorthStarViewModel.PromoCodeState.AddedPromoCodeFailure(
                        screen,
                        code,
                        value.reason,
                        rewardType
                    )
            }
        }
        // This runs after the state write, for both outcomes. The lambda repeats addPromoCode with
        // the same screen, code, promotionId and rewardType. promotionId is used only here and
        // never goes into either state.
        viewModel.sendCartNotification(value, code) {
            viewModel.addPromoCode(screen, code, promotionId, rewardType)
        }
    }
}
