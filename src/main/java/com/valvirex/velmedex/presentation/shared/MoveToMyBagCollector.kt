/*
 * Consumes cart results from moving an item into the bag by passing each value with a
 * MoveToMyBagAction to CartNotifier.handleResult.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import app.result.AuthError
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import presentation.shared.CartNotifier

internal class MoveToMyBagCollector(
    private val model: BagViewModel,
    private val item: MyBagUIModel.MyBagUIProductItem
) : FlowCollector<Result<CartData, AuthError>> {
    override suspend fun emit(value: Result<CartData, AuthError>) {
        return collect(value)
    }

    /**
     * On Success the toast state becomes SavedItemMovedToCart before the result goes to
     * processCartResultFor; any other result stops after handleResult.
     */
    suspend fun collect(result: Result<CartData, AuthError>) {
        CartNotifier.handleResult(model, result, action = MoveToMyBagAction(model, item))
        if (result is Success) {
            model.toastState.value = CartEvent.SavedItemMovedToCart(item)
            model.processCartResultFor(result)
        }
    }
}
