/*
 * Hides the loader when an apply-points flow completes, setting the shared flag to false whatever
 * the completion cause, as the counterpart of ApplyPointsShowLoader.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.FlowCollector

internal class ApplyPointsHideLoader(
    private val viewModel: BagSharedViewModel
) {
    suspend operator fun invoke(c: FlowCollector<Result<CartData, Error>>, cause: Throwable?) {
        viewModel._onDisplayLoader.value = false
    }
}
