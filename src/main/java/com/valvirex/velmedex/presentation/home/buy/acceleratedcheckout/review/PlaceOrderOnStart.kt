/*
 * Acts as the onStart hook of the place-order flow, raising the view model's loader flag before
 * the first order Result arrives.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Shows the loader when placing the order starts.
internal class PlaceOrderOnStart(private val viewModel: MelteNexViewModel) : suspend (FlowCollector<Result<CheckoutPlaceOrder, Error>>) -> Unit {
    /**
     * Writes the flag directly and emits nothing through the collector.
     */
    override suspend fun invoke(collector: FlowCollector<Result<CheckoutPlaceOrder, Error>>) {
        viewModel._displayLoader.value = true
    }
}
