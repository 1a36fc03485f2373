package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.flow.FlowCollector
import app.state.SealedVariant

internal class GooglePayResultCollector(
    private val model: CreditCardDetailsViewModel,
    private val cardId: String,
    private val resultCode: Int,
    private val tokenId: String
) : FlowCollector<Pair<Boolean, ApiException?>> {
    /**
     * The pair holds (available, exception). Available proceeds with the card. Unavailable with an
     * exception sets FirstVariant. Unavailable without one sets up the wallet.
     */
    override suspend fun emit(value: Pair<Boolean, ApiException?>) {
        val isAvailable = value.first
        val exception = value.second
        if (isAvailable) {
            model.proceedWithGooglePay(cardId, resultCode)
            model.googlePayResultLiveData.value = SealedVariant.FirstVariant
        } else if (!isAvailable) {
            if (exception != null) {
                model.googlePayResultLiveData.value = SealedVariant.FirstVariant
            } else {
                val walletId = model.walletId
                // With no walletId nothing happens, and no result state is published.
                if (walletId != null) {
                    model.setupWallet(walletId, tokenId)
                }
            }
        }
    }
}
