package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.state.SealedVariant

internal class EligibilityCheckCoroutine(
    private val model: CreditCardDetailsViewModel
) {
    /**
     * Shaped like a Flow onStart block. It calls onEligibilityLoaded first, then sets the
     * eligibility state to SecondVariant.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<EligibilityStatus, Error>>) {
        model.onEligibilityLoaded()
        model.eligibilityStateLiveData.value = SealedVariant.SecondVariant
    }
}
