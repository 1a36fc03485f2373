/*
 * Runs on the error path of a cart-item delete. It makes an accessibility announcement through the
 * shared bag view model, then turns the loading view off.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.shared.BagAnnounceState
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeleteCartItemHideLoader] - A [MyBagNorthStarInteractorContract.CommonOnErrorAction] implementation that holds stop loading view logic.
 */
private class DeleteCartItemHideLoader constructor(
    private val viewModel: MyBagNorthStarViewModel,
) : MyBagNorthStarInteractorContract.CommonOnErrorAction {
    override suspend fun invoke(
        originalFlow: FlowCollector<Result<CartData, Error>>,
        throwable: Throwable,
    ) {
        // The announcement is made before the loader flag is cleared. The throwable is not
        // inspected, so OnItemDeleted is announced for any error that reaches this action.
        viewModel.bagSharedViewModelContract.announceForAccessibility(BagAnnounceState.OnItemDeleted)
        viewModel._onDisplayLoader.value = false
    }
}
