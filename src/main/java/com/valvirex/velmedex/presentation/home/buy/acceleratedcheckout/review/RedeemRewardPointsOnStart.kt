/*
 * Shows the loader on the view model when reward-point redemption starts; the collector argument
 * is accepted to fit the flow's start-callback shape.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.flow.FlowCollector

internal class RedeemRewardPointsOnStart(private val viewModel: MelteNexViewModel) {
    suspend fun invoke(collector: FlowCollector<Result<Checkout, Error>>) {
        viewModel._displayLoader.safeSetValue(true)
    }
}
