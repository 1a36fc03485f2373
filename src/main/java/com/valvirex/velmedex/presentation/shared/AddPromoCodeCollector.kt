/*
 * Collects the result of adding a promo code. Each Success or Failure first replaces the model's
 * promo code state. The same result then goes to the model's cart notification, together with the
 * code and an AddPromoCodeAction bound to the same screen and code.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.shared.BagViewModel.PromoCodeState.AddedPromoCodeFailure
import com.valvirex.velmedex.presentation.shared.BagViewModel.PromoCodeState.AddedPromoCodeSuccess
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success

class AddPromoCodeCollector(
    private val model: BagViewModel,
    private val screen: String,
    private val code: String
) : FlowCollector<Result2<CartData, AuthError>> {

    override suspend fun emit(value: Result2<CartData, AuthError>) {
        when (value) {
            is Success -> {
                model.promoCodeState.value = AddedPromoCodeSuccess(screen, code)
            }

            is Failure -> {
                // A Failure keeps its reason, so the failure state carries the screen, the code
                // and that reason together.
                model.promoCodeState.value = AddedPromoCodeFailure(screen, code, value.reason)
            }
        }

        val success = AddPromoCodeAction(model, screen, code)
        model.sendCartNotification(value, code, success)
    }
}
