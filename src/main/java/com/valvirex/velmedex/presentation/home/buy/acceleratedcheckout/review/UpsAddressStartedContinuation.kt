/*
 * Shows the loader at the start of the UPS address update. The signature fits the action of
 * Flow.onStart, and the passed collector is ignored, so nothing is emitted before the real
 * results.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart of sendShippingAddressUPS()
 * Responsibility: Show loading when the UPS address update starts
 */
internal class UpsAddressStartedContinuation(
    private val viewModel: MelteNexViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result2<Checkout, AuthError>>
    ) {
        setValueSafely(viewModel._displayLoader, true)
    }


}
