package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class EligibilityErrorHandler(
    private val model: CreditCardDetailsViewModel,
) {
    /**
     * Shaped like a Flow catch block. The cause is ignored, so every failure calls
     * onEligibilityFailed and sets FirstVariant.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<EligibilityStatus, Error>>, cause: Throwable) {
        model.onEligibilityFailed()
        model.eligibilityStateLiveData.value = SealedVariant.FirstVariant
    }
}
