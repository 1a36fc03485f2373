/*
 * Receives each Result from the payment-method update flow. A Success pushes the returned Checkout
 * into the view model's checkout-info holder. A Failure posts the error together with a retry
 * callback that runs the update again with the same payment method. The collector keeps the chosen
 * method so that the retry needs no other state.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyPaymentMethodCollector(
    private val viewModel: MelteNexViewModel,
    private val validPaymentMethod: PaymentMethod,
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(value: Result<Checkout, Error>) {
        when (value) {
            is Success -> {
                viewModel._updateCheckoutInfo.safeSetValue(value.value)
            }

            is Failure -> {
                // The view model and the reason are held in locals so that the retry lambda
                // captures them after emit returns.
                val model = viewModel
                val reason = value.reason
                // Retry applies the same payment method again.
                model.postError(reason) {
                    model.applyPaymentMethod(validPaymentMethod)
                }
            }
        }
    }
}
