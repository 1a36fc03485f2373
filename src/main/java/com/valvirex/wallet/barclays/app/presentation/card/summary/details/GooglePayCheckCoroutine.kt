/*
 * Marks the start of the Google Pay availability flow by setting googlePayEvents to SecondVariant,
 * with no loading indicator and nothing emitted. GooglePayResultCollector moves it to FirstVariant
 * in two of its three outcomes.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.flow.FlowCollector
import app.state.SealedVariant

/**
 * GooglePayCheckCoroutine indicates the starting of Google Pay state through LiveData
 * */
internal class GooglePayCheckCoroutine(
    private val model: CreditCardDetailsViewModel
) : suspend (FlowCollector<Pair<Boolean, ApiException?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<Boolean, ApiException?>>) {
        model.googlePayEvents.value = SealedVariant.SecondVariant
    }
}
