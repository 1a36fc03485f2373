/*
 * Hides the loader when the redeem-points flow ends. The signature fits the action of
 * Flow.onCompletion, which gets a null cause on normal completion. Neither collector nor throwable
 * is read, so the loader is cleared either way.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

/**
 * onCompletion of redeemRewardPoints()
 * Responsibility: Clear the loading state when redeeming points finishes
 */
internal class RedeemPointsErrorHandler(
    private val viewModel: MelteNexViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result2<Checkout, AuthError>>,
        throwable: Throwable?
    ) {
        setValueSafely(viewModel._displayLoader, false)
    }
}
