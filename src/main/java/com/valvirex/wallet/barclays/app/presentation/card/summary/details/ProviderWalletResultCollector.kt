/*
 * Turns a provisioning data result into view model state: a Success builds the GoogleWallet
 * provisioning state from its first response, and a Failure posts the error with a retry action
 * that does nothing.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Failure
import app.result.Result
import app.result.Success

internal class ProviderWalletResultCollector(private val model: CreditCardDetailsViewModel) : FlowCollector<Result<List<CardProvisioningDataResponse>, Error>> {
	override suspend fun emit(value: Result<List<CardProvisioningDataResponse>, Error>) {
		when (value) {
			is Success -> {
				// first() throws NoSuchElementException on an empty list; when customerAddress is
				// null no state is set, and a null phone becomes an empty string.
				value.value.first().customerAddress?.let {
					model.provisionWalletState.value = CreditCardDetailsViewModel.ProvisionWallet.GoogleWallet(
						payLoad = value.value.first().activationData,
						phone = value.value.first().phone ?: "",
						userAddress = it,
					)
				}
			}
			is Failure -> model.postError(value.reason, retryAction = ProviderWalletNoOpAction)
		}
	}
}
