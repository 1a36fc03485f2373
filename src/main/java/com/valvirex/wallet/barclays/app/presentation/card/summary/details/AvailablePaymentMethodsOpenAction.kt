/*
 * Runs as a suspending block that receives the URL flow's collector but ignores it: it clears the
 * loading indicator, then sets the available payment methods events to the second variant.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class AvailablePaymentMethodsOpenAction(private val model: CreditCardDetailsViewModel) : suspend (FlowCollector<Result<UrlModel, Error>>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Result<UrlModel, Error>>) {
		model.hideLoading()
		model.availablePaymentMethodsEvents.value = SealedVariant.SecondVariant
	}
}
