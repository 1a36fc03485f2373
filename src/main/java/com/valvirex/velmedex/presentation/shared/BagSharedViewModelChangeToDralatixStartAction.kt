/*
 * Runs when the DRALATIX change flow starts, and turns on the view model's loading indicator.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

private class BagSharedViewModelChangeToDralatixStartAction(private val viewModel: BagSharedViewModel) {
    suspend operator fun invoke(it: FlowCollector<Result<CartData, Error>>) {
        // Set directly, so the loader shows before the first result arrives.
        viewModel._onDisplayLoader.value = true
    }
}
