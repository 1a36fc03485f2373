/*
 * Turns off the review screen's loader when a reward-points removal ends, taking the collector and
 * throwable of a Flow onCompletion action and always setting false.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.safeSetValue

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRewardPointsHideLoader(
    private val viewModel: MelteNexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Checkout, Error>>, e: Throwable) {
        viewModel._displayLoader.safeSetValue(false)
    }
}
