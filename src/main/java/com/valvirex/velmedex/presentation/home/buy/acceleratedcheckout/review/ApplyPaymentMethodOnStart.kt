/*
 * Acts as the onStart hook of the payment-method update flow, which the flow runs before asking
 * upstream for any value, so the view model's loader flag turns on first.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Shows the loader when the payment method update starts.
internal class ApplyPaymentMethodOnStart(
    private val viewModel: MelteNexViewModel,
) : suspend (FlowCollector<Result<Checkout, Error>>) -> Unit {

    /**
     * The collector argument goes unused, and nothing is emitted ahead of the upstream values.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Checkout, Error>>) {
        viewModel._displayLoader.value = true
    }
}
