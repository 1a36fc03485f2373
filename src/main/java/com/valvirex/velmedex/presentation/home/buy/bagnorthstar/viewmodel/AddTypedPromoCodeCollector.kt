/*
 * Turns each cart result of a typed promo-code request into promo-code UI state, then into a cart
 * notification. Unlike the reward path, no reward type or promotion id is involved.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * [AddTypedPromoCodeCollector] - A [MyBagNorthStarInteractorContract.CommonOnNextAction] implementation that holds typed promo code logic.
 */
private class AddTypedPromoCodeCollector constructor(
    private val viewModel: MyBagNorthStarViewModel,
    private val screen: String,
    private val code: String
) : MyBagNorthStarInteractorContract.CommonOnNextAction {
    override suspend fun emit(value: Result<CartData, Error>) {
        // Success builds the state from screen and code only. Failure adds value.reason as well.
        when (value) {
            is Success -> {
                viewModel._promoCodeState.value =
                    MyBagNorthStarViewModel.PromoCodeState.AddedPromoCodeSuccess(screen, code)
            }
            is Failure -> {
                viewModel._promoCodeState.value =
                    MyBagNorthStarViewModel.PromoCodeState.AddedPromoCodeFailure(
                        screen,
                        code,
                        value.reason
                    )
            }
        }
        // This runs after the state write, for both outcomes. The retry lambda repeats
        // addTypedPromoCode with the same screen and code.
        viewModel.sendCartNotification(value, code) {
            viewModel.addTypedPromoCode(screen, code)
        }
    }
}
