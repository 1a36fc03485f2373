/*
 * Acts on a Google Pay availability check, given as a pair of an availability flag and an optional
 * ApiException.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.flow.FlowCollector
import app.state.SealedVariant

internal class GooglePayResultCollector(
    private val viewModel: CreditCardDetailsViewModel,
    private val message: String,
    private val requestCode: Int,
    private val accountId: String
) : FlowCollector<Pair<Boolean, ApiException?>> {
    override suspend fun emit(value: Pair<Boolean, ApiException?>) {
        val isAvailable = value.first
        val exception = value.second
        // When Google Pay is available, the configured message is shown with requestCode, and the
        // Google Pay state ends at FirstVariant.
        if (isAvailable) {
            viewModel.showMessage(message, requestCode)
            viewModel.googlePayEvents.value = SealedVariant.FirstVariant
        } else if (!isAvailable) {
            // When Google Pay is unavailable with an exception, the state also ends at
            // FirstVariant.
            if (exception != null) {
                viewModel.googlePayEvents.value = SealedVariant.FirstVariant
            } else {
                // When it is unavailable with no exception, the provider wallet is requested using
                // eligibilityToken and accountId. If the token is null, nothing happens and
                // googlePayEvents keeps its last value, for example SecondVariant.
                val walletId = viewModel.eligibilityToken
                if (walletId != null) {
                    viewModel.getProviderDigitalWallet(walletId, accountId)
                }
            }
        }
    }
}
