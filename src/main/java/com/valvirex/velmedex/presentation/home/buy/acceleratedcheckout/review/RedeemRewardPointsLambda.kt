/*
 * Raises the loader flag as the reward-points redemption flow starts.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import app.extensions.setValueOrPost as setValueSafely
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Result2

/**
 * Start action of [MelteNexViewModel.redeemRewardPoints]'s flow: sets
 * the loading state.
 */
class RedeemRewardPointsLambda(
    private val viewModel: MelteNexViewModel,
) {
    /**
     * The collector is ignored, so this action emits no value of its own.
     */
    suspend operator fun invoke(collector: FlowCollector<Result2<Checkout, AuthError>>) {
        // Uses the setValueOrPost extension, imported under the alias setValueSafely, instead of a
        // direct value assignment.
        viewModel._displayLoader.setValueSafely(true)
    }
}
