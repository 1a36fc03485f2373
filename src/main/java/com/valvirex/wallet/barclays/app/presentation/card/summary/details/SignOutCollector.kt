/*
 * Reacts to every sign-out result in the same way, reading neither a success nor an error, by
 * setting typeClickEvents to SignOutClickStatus through setValueOrPost.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.utils.error.Error
import app.extensions.setValueOrPost
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result

internal class SignOutCollector(
    private val model: CreditCardDetailsViewModel,
) : FlowCollector<Result<Unit, Error>> {
    override suspend fun emit(value: Result<Unit, Error>) {
        model.typeClickEvents.setValueOrPost(CreditCardDetailsViewModel.TypeClickStatus.SignOutClickStatus)
    }
}
