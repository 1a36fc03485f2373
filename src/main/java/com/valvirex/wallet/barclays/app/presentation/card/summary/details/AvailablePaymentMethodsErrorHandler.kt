/*
 * Handles a failure in the available-payment-methods flow by hiding the loading indicator and
 * setting availablePaymentMethodsEvents to FirstVariant, with nothing emitted to the collector.
 * Its shape matches a Flow.catch action.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class AvailablePaymentMethodsErrorHandler(
    private val model: CreditCardDetailsViewModel,
) : suspend (FlowCollector<Result<UrlModel, Error>>, Throwable) -> Unit {
    /**
     * The cause is not inspected, so every throwable ends in the same state.
     */
    override suspend fun invoke(collector: FlowCollector<Result<UrlModel, Error>>, cause: Throwable) {
        model.hideLoading()
        model.availablePaymentMethodsEvents.value = SealedVariant.FirstVariant
    }
}
