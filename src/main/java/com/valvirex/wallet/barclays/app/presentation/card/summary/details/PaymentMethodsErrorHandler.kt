/*
 * Handles a Throwable raised while producing the payment methods URL, with the same shape as the
 * block Flow.catch takes, and ignores both the collector and the cause.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class PaymentMethodsErrorHandler(private val model: CreditCardDetailsViewModel) : suspend (FlowCollector<Result<UrlModel, Error>>, Throwable) -> Unit {
	override suspend fun invoke(
		collector: FlowCollector<Result<UrlModel, Error>>,
		cause: Throwable
	) {
		// Loading is hidden before the event is published, so the screen has left its loading
		// state when it reacts to the first variant.
		model.hideLoading()
		model.paymentMethodsEvents.value = SealedVariant.FirstVariant
	}
}
