/*
 * Reacts to each cart result from moving out-of-stock items to save for later: it reports the
 * result to the view model, starts the follow-up block in the view model's scope, then hides the
 * loader.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MoveItemsToSaveForLaterFromOutOfStockCollector(
    private val viewModel: MyBagNorthStarViewModel,
    private val productItemsToSave: List<MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem>
) : FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>> {

    override suspend fun emit(value: Result<CartData, com.valvirex.common.utils.domain.Error>) {
        viewModel.sendCartNotification(value) {
            viewModel.moveItemsToSaveForLaterFromOutOfStock(productItemsToSave)
        }
        // Launched on the IO dispatcher without waiting, so the loader below may be cleared before
        // this block finishes; it also runs for failed results.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            moveItemsToSaveForLaterFromOutOfStockBlock(productItemsToSave, viewModel)
        }
        viewModel._onDisplayLoader.value = false
    }
}
