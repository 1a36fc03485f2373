/*
 * Handles each cart result of an item quantity change. For every emitted value it records
 * analytics, then passes the result to sendCartNotification with a lambda that repeats
 * modifyItemQty for the same item and quantity. A successful change to zero is then reported as a
 * removal through the bag state.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.shared.BagState
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyItemQtyCollector(
    val model: MyBagNorthStarViewModel,
    val item: MyBagUIModel.MyBagUIProductItem,
    val quantity: Int
) : FlowCollector<Result<CartData, Error>> {

    override suspend fun emit(value: Result<CartData, Error>) {
        // Tracking runs for every emitted value, whether it is a success or an error.
        model.bagNorthStarAnalyticsManager.trackBagEdited(item, quantity)
        model.sendCartNotification(value) {
            model.modifyItemQty(item, quantity)
        }
        // Zero means the item was removed. For example, Success with quantity 0 posts
        // OnCartItemRemoved, while an error with quantity 0 leaves _myBagState unchanged.
        if (value is Success && quantity == 0) {
            model._myBagState.value = BagState.OnCartItemRemoved(item, false)
        }
    }
}
