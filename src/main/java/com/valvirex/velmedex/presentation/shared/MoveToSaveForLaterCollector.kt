/*
 * Consumes cart results from saving an item for later: it updates the snackbar and passes a
 * MoveToSaveForLaterAction to CartNotifier.handleResult. On success it also posts an event and
 * processes the cart.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import app.result.AuthError
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import presentation.shared.CartNotifier

internal class MoveToSaveForLaterCollector(
    private val model: BagViewModel,
    private val item: MyBagUIModel.MyBagUIProductItem,
    private val isFromOutOfStockDrawer: Boolean
) : FlowCollector<Result<CartData, AuthError>> {
    override suspend fun emit(value: Result<CartData, AuthError>) {
        return collect(value)
    }

    /**
     * The MoveToSafeForLater snackbar update runs before handleResult for every result, success or
     * not; only a Success posts CartItemSavedForLater, carrying isFromOutOfStockDrawer, and then
     * reaches processCartResultFor.
     */
    suspend fun collect(result: Result<CartData, AuthError>) {
        model.updateBagActionsSnackBar(BagViewModel.BagActionsSnackBar.MoveToSafeForLater(item))
        CartNotifier.handleResult(model, result, action = MoveToSaveForLaterAction(model, item, isFromOutOfStockDrawer))
        if (result is Success) {
            model.uiEvent.value = CartEvent.CartItemSavedForLater(item, isFromOutOfStockDrawer)
            model.processCartResultFor(result)
        }
    }
}
