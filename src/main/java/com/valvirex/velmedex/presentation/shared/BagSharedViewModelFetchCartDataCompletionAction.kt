/*
 * Runs when a cart fetch completes, clearing the refreshing flag and, for bag fetches, closing
 * load-time tracking.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BagSharedViewModelFetchCartDataCompletionAction(
    private val viewModel: BagSharedViewModel,
    private val fromBag: Boolean,
) {
    suspend operator fun invoke(result: FlowCollector<Result<CartData, Error>>, e: Throwable?) {
        // The refresh flag is cleared for every fetch, whatever its origin or outcome, including
        // errors.
        viewModel._refreshing.value = false
        if (fromBag) {
            viewModel._onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeEnd
        }
    }
}
