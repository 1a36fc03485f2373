/*
 * Handles each cart result from moving a saved item into the bag, reporting it to the view model
 * and, on success, updating the saved-for-later state and analytics.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.shared.BagState
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

internal class MoveToMyBagCollector(
    private val viewModel: MyBagNorthStarViewModel,
    private val item: MyBagUIModel.MyBagUIProductItem
) : FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>> {

    override suspend fun emit(value: Result<CartData, com.valvirex.common.utils.domain.Error>) {
        // The lambda passed with the result calls moveToMyBag again for the same item.
        viewModel.sendCartNotification(value) {
            viewModel.moveToMyBag(item)
        }
        if (value is Success) {
            viewModel._saveForLaterState.value = BagState.OnSavedItemMovedToCart(item)
            viewModel.trackSavedForLaterWishList(value)
            viewModel.bagNorthStarAnalyticsManager.trackSaveForLaterMovedToBag(
                item,
                viewModel.onCartUpdate.value?.bagType ?: ""
            )
        }
    }
}
