/*
 * Turns the loading view on for a cart-item delete. It implements the on-start action contract by
 * setting the view model's loader flag to true.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeleteCartItemShowLoader] - A [MyBagNorthStarInteractorContract.CommonOnStartAction] implementation that shows loading view.
 */
private class DeleteCartItemShowLoader constructor(
    private val viewModel: MyBagNorthStarViewModel,
) : MyBagNorthStarInteractorContract.CommonOnStartAction {
    override suspend fun invoke(originalFlow: FlowCollector<Result<CartData, Error>>) {
        // Writes straight into the view model's backing state. The originalFlow collector is never
        // used, so nothing is emitted downstream.
        viewModel._onDisplayLoader.value = true
    }
}
