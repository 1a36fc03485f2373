/*
 * Emits exactly one Failure wrapping a new Error.Unknown to the collector it receives, so whatever
 * collects the eligibility flow sees an error result rather than an EligibilityStatus.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Failure
import app.result.Result

internal class GoogleEligibilityFailureFlow : suspend (FlowCollector<Result<EligibilityStatus, Error>>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Result<EligibilityStatus, Error>>) {
		collector.emit(Failure(Error.Unknown()))
	}
}
