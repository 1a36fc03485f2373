/*
 * Sends one Failure carrying a new Error.Unknown to the given eligibility collector, which makes
 * the downstream collector handle an error result instead of any EligibilityStatus.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.flow.FlowCollector
import app.result.Failure
import app.result.Result

internal class GoogleEligibilityUnknownErrorFlow : suspend (FlowCollector<Result<EligibilityStatus, Error>>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Result<EligibilityStatus, Error>>) {
		collector.emit(Failure(Error.Unknown()))
	}
}
