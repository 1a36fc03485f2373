/*
 * Shows the bag loader when an add-to-cart flow starts by setting the shared view model's loader
 * flag to true; AddToCartOnComplete sets the same flag back to false.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

internal class AddToCartShowLoader(
    private val viewModel: BagSharedViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<CartData, Error>>) {
        viewModel._onDisplayLoader.value = true
    }
}
