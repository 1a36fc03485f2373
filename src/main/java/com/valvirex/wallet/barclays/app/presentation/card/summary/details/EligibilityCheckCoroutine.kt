/*
 * Starts the eligibility check flow by showing the loading indicator and setting eligibilityEvents
 * to SecondVariant, which EligibilityErrorHandler replaces with FirstVariant after an exception.
 * Nothing is emitted, and its shape matches a Flow.onStart action.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class EligibilityCheckCoroutine(
    private val model: CreditCardDetailsViewModel
) : suspend (FlowCollector<Result<EligibilityStatus, Error>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<EligibilityStatus, Error>>) {
        model.showLoading()
        model.eligibilityEvents.value = SealedVariant.SecondVariant
    }
}
