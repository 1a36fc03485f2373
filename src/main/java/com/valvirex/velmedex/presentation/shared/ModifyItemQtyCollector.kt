/*
 * Consumes cart results from a quantity change by passing each value with a ModifyItemQtyAction to
 * CartNotifier.handleResult.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import app.result.AuthError
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import presentation.shared.CartNotifier

internal class ModifyItemQtyCollector(
    private val model: BagViewModel,
    private val index: Int,
    private val item: MyBagUIModel.MyBagUIProductItem
) : FlowCollector<Result<CartData, AuthError>> {
    override suspend fun emit(value: Result<CartData, AuthError>) {
        return collect(value)
    }

    /**
     * handleResult runs for every result first; the CartItemRemoved event, with false as its
     * second argument, is posted to uiEvent only when the result is Success and index is 0.
     */
    suspend fun collect(result: Result<CartData, AuthError>) {
        CartNotifier.handleResult(model, result, action = ModifyItemQtyAction(model, item, index))
        if (result is Success && index == 0) {
            model.uiEvent.value = CartEvent.CartItemRemoved(item, false)
        }
    }
}
