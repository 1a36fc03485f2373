/*
 * Handles an exception from the eligibility flow by hiding the loading indicator and setting
 * eligibilityEvents to FirstVariant, reversing the SecondVariant set by EligibilityCheckCoroutine.
 * The cause is ignored, and nothing is emitted.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class EligibilityErrorHandler(
    private val model: CreditCardDetailsViewModel,
) : suspend (FlowCollector<Result<EligibilityStatus, Error>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<EligibilityStatus, Error>>, cause: Throwable) {
        model.hideLoading()
        model.eligibilityEvents.value = SealedVariant.FirstVariant
    }
}
