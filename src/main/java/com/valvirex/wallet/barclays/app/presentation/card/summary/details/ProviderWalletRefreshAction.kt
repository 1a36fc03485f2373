/*
 * Suspending block that receives the provisioning data collector and emits nothing; its only
 * effect is hiding the loading indicator on the view model.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

internal class ProviderWalletRefreshAction(private val model: CreditCardDetailsViewModel) : suspend (FlowCollector<Result<List<CardProvisioningDataResponse>, Error>>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Result<List<CardProvisioningDataResponse>, Error>>) {
		model.hideLoading()
	}
}
