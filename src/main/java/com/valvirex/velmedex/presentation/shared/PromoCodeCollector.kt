/*
 * Collects a promo code result much as AddPromoCodeCollector does, but also carries an optional
 * reward type. Success and Failure each replace the model's promo code state with the reward type
 * attached. The result, the code and an AddPromoCodeApply callback then go to the model's cart
 * notification.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.presentation.shared.BagViewModel.PromoCodeState.AddedPromoCodeFailure
import com.valvirex.velmedex.presentation.shared.BagViewModel.PromoCodeState.AddedPromoCodeSuccess
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success

class PromoCodeCollector(
    private val model: BagViewModel,
    private val screen: String,
    private val code: String,
    private val rewardType: RewardType?,
    private val source: String
) : FlowCollector<Result2<CartData, AuthError>> {

    override suspend fun emit(value: Result2<CartData, AuthError>) {
        when (value) {
            is Success -> {
                model.promoCodeState.value = AddedPromoCodeSuccess(screen, code, rewardType)
            }

            is Failure -> {
                model.promoCodeState.value =
                    AddedPromoCodeFailure(screen, code, value.reason, rewardType)
            }
        }

        // The source is used only here, to build the callback, and the reward type is passed on
        // unchanged even when it is null.
        val success = AddPromoCodeApply(model, screen, code, source, rewardType)
        model.sendCartNotification(value, code, success)
    }
}
