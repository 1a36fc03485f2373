/*
 * Turns the loader flag off whatever the throwable is, so the loader hides after both normal
 * completion and failure. The signature fits a flow completion hook.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRewardPointsLoaderOff(
    private val viewModel: BagSharedViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<CartData, Error>>, e: Throwable?) {
        viewModel._onDisplayLoader.value = false
    }
}
