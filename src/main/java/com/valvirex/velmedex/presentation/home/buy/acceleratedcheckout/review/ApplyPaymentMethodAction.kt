/*
 * Runs the payment-method update for the accelerated review. It builds a SELECT update body from
 * the chosen method's card and billing address, calls the billing-info use case and collects the
 * resulting flow. The start and completion hooks wrap the collection with the loader flag, and the
 * collector routes each Result to the view model.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ApplyPaymentMethodAction(
    private val viewModel: MelteNexViewModel,
    private val validPaymentMethod: PaymentMethod,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody(
            validPaymentMethod.card.toCheckoutCard(),
            validPaymentMethod.billingAddress,
            PaymentMethodOperationType.SELECT,
        )
        // collect suspends until the flow ends, so invoke returns only after the completion hook
        // has hidden the loader. The scope argument goes unused.
        viewModel.billingInfoUseCase.updatePaymentMethod(body)
            .onStart(ApplyPaymentMethodOnStart(viewModel))
            .onCompletion(ApplyPaymentMethodOnCompletion(viewModel))
            .collect(ApplyPaymentMethodCollector(viewModel, validPaymentMethod))
    }
}
