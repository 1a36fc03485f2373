/*
 * Runs when the DRALATIX change flow completes, and turns off the view model's loading indicator.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

private class BagSharedViewModelChangeToDralatixCompletionAction(private val viewModel: BagSharedViewModel) {
    suspend operator fun invoke(it: FlowCollector<Result<CartData, Error>>, e: Throwable?) {
        // This runs whether the flow ended normally or with an error, so the loader is always
        // cleared.
        viewModel._onDisplayLoader.value = false
    }
}
