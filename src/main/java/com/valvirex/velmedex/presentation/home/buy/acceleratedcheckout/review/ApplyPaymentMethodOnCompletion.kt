/*
 * Acts as the onCompletion hook of the payment-method update flow, clearing the view model's
 * loader flag that the matching start hook raised.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Hides the loader once the payment method update finishes, with or without an error.
internal class ApplyPaymentMethodOnCompletion(
    private val viewModel: MelteNexViewModel,
) : suspend (FlowCollector<Result<Checkout, Error>>, Throwable?) -> Unit {

    /**
     * Runs on normal end, failure or cancellation. The throwable is ignored, so the flag clears
     * the same way in every case, and onCompletion still lets any exception propagate.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Checkout, Error>>, throwable: Throwable?) {
        viewModel._displayLoader.value = false
    }
}
