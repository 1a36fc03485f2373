/*
 * Handles each cart result of moving DRALATIX items to shipping. sendCartNotification receives the
 * result along with a lambda that repeats the move for the same productItems. On success, a
 * dropdown message is shown that combines the returned cart messages with the success text. The
 * loader is turned off after every emission.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.MessageData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

internal class MoveDralatixItemsCollector(
    val model: MyBagNorthStarViewModel,
    val productItems: List<MyBagUIModel.MyBagUIProductItem>
) : FlowCollector<Result<CartData, Error>> {

    override suspend fun emit(value: Result<CartData, Error>) {
        // The lambda captures productItems, so repeating the move acts on the same list of items.
        model.sendCartNotification(value) {
            model.moveDralatixItemsToShipping(productItems)
        }
        // The dropdown message is built only on Success, because cartMessages come from the
        // returned CartData.
        if (value is Success) {
            model.showSwitchedProductDropDownMessage(
                MessageData(
                    value.value.cartMessages,
                    model.myBagUiMapperMessageProvider.getItemsSuccessfullyUpdatedMessage()
                )
            )
        }

        // This runs after both success and error results, which turns off the loader set by
        // showLoaderForMoveDralatixItems.
        model._onDisplayLoader.value = false
    }
}
