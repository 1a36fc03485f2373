package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart of sendRegularShippingMethod()
 * Responsibility: Show loading when the regular shipping method update starts
 */
internal class RegularShippingStartedContinuation(
    private val viewModel: MelteNexViewModel
) {
    /**
     * This calls setValue directly, unlike the points handlers; the collector is not used.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Result2<Checkout, AuthError>>
    ) {
        viewModel._displayLoader.setValue(true)
    }


}
