/*
 * Shows the loader when an apply-points flow starts by setting the shared loader flag to true;
 * ApplyPointsHideLoader sets it back to false.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

internal class ApplyPointsShowLoader(
    private val viewModel: BagSharedViewModel
) {
    suspend operator fun invoke(c: FlowCollector<Result<CartData, Error>>) {
        viewModel._onDisplayLoader.value = true
    }
}
