/*
 * Turns on the review screen's loader when a reward-points removal starts, taking a collector the
 * way a Flow onStart action does.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.safeSetValue

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRewardPointsShowLoader(
    private val viewModel: MelteNexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Checkout, Error>>) {
        viewModel._displayLoader.safeSetValue(true)
    }
}
