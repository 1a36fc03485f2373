/*
 * Raises the loader flag as the order-placement flow starts.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result2

/**
 * Start action of [MelteNexViewModel.placeOrder]'s flow: sets the
 * loading state.
 */
class PlaceOrderStartLambda(
    private val viewModel: MelteNexViewModel,
) {
    /**
     * The collector is ignored, so this action emits no value of its own.
     */
    suspend operator fun invoke(collector: FlowCollector<Result2<CheckoutPlaceOrder, AuthError>>) {
        // Assigns the value directly, unlike the redeem action, which calls setValueSafely.
        viewModel._displayLoader.value = true
    }
}
