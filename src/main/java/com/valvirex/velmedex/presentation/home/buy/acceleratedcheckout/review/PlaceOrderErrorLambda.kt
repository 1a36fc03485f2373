/*
 * Clears the loader flag when the order-placement flow fails, undoing what the start action set.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result2

/**
 * Throwable action of [MelteNexViewModel.placeOrder]'s flow: clears the
 * loading state.
 */
class PlaceOrderErrorLambda(
    private val viewModel: MelteNexViewModel,
) {
    /**
     * Both the collector and the cause go unused, so this action emits nothing and does not report
     * the error.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Result2<CheckoutPlaceOrder, AuthError>>,
        cause: Throwable,
    ) {
        viewModel._displayLoader.value = false
    }
}
