/*
 * Begins the sign-out flow by showing the loading indicator and setting signOutEvents to
 * SecondVariant, with nothing emitted. SignOutErrorHandler reverses both of these after an
 * exception.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class SignOutCoroutine(
    private val model: CreditCardDetailsViewModel,
) : suspend (FlowCollector<Result<Unit, Error>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Unit, Error>>) {
        model.showLoading()

        model.signOutEvents.value = SealedVariant.SecondVariant
    }
}
