/*
 * Acts as the onCompletion hook of the place-order flow, paired with the start hook to clear the
 * loader flag that it raised.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Hides the loader once placing the order finishes, with or without an error.
internal class PlaceOrderOnCompletion(
    private val viewModel: MelteNexViewModel,
) :
    suspend (FlowCollector<Result<CheckoutPlaceOrder, Error>>, Throwable?) -> Unit {

    /**
     * Runs on normal end, failure or cancellation alike. The throwable is ignored, so the flag
     * clears whenever this hook runs, while onCompletion lets the exception keep propagating.
     */
    override suspend fun invoke(collector: FlowCollector<Result<CheckoutPlaceOrder, Error>>, throwable: Throwable?) {
        viewModel._displayLoader.value = false
    }
}
