/*
 * Turns the loader on through setValueSafely when the remove-points flow starts. Its single
 * FlowCollector parameter fits the action of Flow.onStart, and the collector is not used to emit
 * anything.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart of removeRewardPoints()
 * Responsibility: Show loading when removing points starts
 */
internal class RemovePointsStartedContinuation(
    private val viewModel: MelteNexViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result2<Checkout, AuthError>>
    ) {
        setValueSafely(viewModel._displayLoader, true)
    }


}
