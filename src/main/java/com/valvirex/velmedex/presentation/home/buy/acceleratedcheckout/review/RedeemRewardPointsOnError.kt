/*
 * Hides the view-model loader when reward-point redemption throws; the collector and throwable
 * arguments are taken to fit the flow's error-callback shape.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.flow.FlowCollector

internal class RedeemRewardPointsOnError(private val viewModel: MelteNexViewModel) {
    suspend fun invoke(collector: FlowCollector<Result<Checkout, Error>>, it: Throwable) {
        viewModel._displayLoader.safeSetValue(false)
    }
}
