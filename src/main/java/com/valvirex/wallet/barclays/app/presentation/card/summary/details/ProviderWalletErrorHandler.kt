/*
 * Error block for the card provisioning data flow, shaped like the block Flow.catch takes; it
 * ignores the cause and the collector, clears loading and sets the provider wallet state to the
 * first variant.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class ProviderWalletErrorHandler(private val model: CreditCardDetailsViewModel) : suspend (FlowCollector<Result<List<CardProvisioningDataResponse>, Error>>, Throwable) -> Unit {
	override suspend fun invoke(
		collector: FlowCollector<Result<List<CardProvisioningDataResponse>, Error>>,
		cause: Throwable
	) {
		// Hiding loading first keeps the screen from staying in its loading state once the first
		// variant is published.
		model.hideLoading()
		model.providerWalletState.value = SealedVariant.FirstVariant
	}
}
