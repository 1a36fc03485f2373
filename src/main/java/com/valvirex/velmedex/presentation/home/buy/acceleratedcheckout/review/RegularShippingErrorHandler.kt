package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

/**
 * onCompletion of sendRegularShippingMethod()
 * Responsibility: Clear the loading state when the regular shipping method update finishes
 */
internal class RegularShippingErrorHandler(
    private val viewModel: MelteNexViewModel
) {
    /**
     * Loading is cleared with setValue whether or not throwable is null; the collector is unused.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Result2<Checkout, AuthError>>,
        throwable: Throwable?
    ) {
        viewModel._displayLoader.setValue(false)
    }


}
