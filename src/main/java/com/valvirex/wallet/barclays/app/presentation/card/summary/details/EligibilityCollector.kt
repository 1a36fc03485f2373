/*
 * Reduces each eligibility result to a single boolean, then passes the view model's
 * toEligibilityResult of it both to the stored eligibility and to eligibilityResultEvents.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Failure
import app.result.Result
import app.result.Success

/**
 * EligibilityCollector maps eligibility results to the eligibility state of [CreditCardDetailsViewModel]
 * */
internal class EligibilityCollector(
    private val model: CreditCardDetailsViewModel,
) : FlowCollector<Result<EligibilityStatus, Error>> {
    override suspend fun emit(value: Result<EligibilityStatus, Error>) {
        // A Success is judged by isEligibilityApproved on its status, and any Failure counts as
        // not eligible, so an error and a declined status lead to the same result.
        val isEligible = when (value) {
            is Success -> model.isEligibilityApproved(value.value)
            is Failure -> false
        }
        // toEligibilityResult is called twice with the same flag, so the stored eligibility and
        // the event both come from one boolean.
        model.updateEligibility(model.toEligibilityResult(isEligible))
        model.eligibilityResultEvents.value = model.toEligibilityResult(isEligible)
    }
}
