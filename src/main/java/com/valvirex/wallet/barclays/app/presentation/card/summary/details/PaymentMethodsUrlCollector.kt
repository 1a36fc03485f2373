/*
 * Forwards each URL result to the view model: a Success puts its UrlModel on the URL events, and a
 * Failure posts the error with a retry action that does nothing.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Failure
import app.result.Result
import app.result.Success

internal class PaymentMethodsUrlCollector(private val model: CreditCardDetailsViewModel) : FlowCollector<Result<UrlModel, Error>> {
	override suspend fun emit(value: Result<UrlModel, Error>) {
		// The when covers Success and Failure only, so any other Result subtype would be ignored.
		when (value) {
			is Success -> model.urlEvents.value = value.value
			is Failure -> model.postError(value.reason, retryAction = PaymentMethodsNoOpAction)
		}
	}
}
