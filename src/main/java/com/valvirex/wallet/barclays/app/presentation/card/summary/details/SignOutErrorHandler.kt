/*
 * Handles an exception from the sign-out flow by hiding the loading indicator and setting
 * signOutEvents to FirstVariant. The cause is ignored, so every exception gives the same state.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class SignOutErrorHandler(
    private val model: CreditCardDetailsViewModel,
) : suspend (FlowCollector<Result<Unit, Error>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Unit, Error>>, cause: Throwable) {
        model.hideLoading()
        model.signOutEvents.value = SealedVariant.FirstVariant
    }
}
