/*
 * Handles each cart result of moving items to store pickup. It flags the pickup store as updated,
 * sends the cart notification with a retry, and on success shows the switched-product message.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

private class BagSharedViewModelChangeToDralatixCollector(
    private val viewModel: BagSharedViewModel,
    private val productItems: List<MyBagUIModel.MyBagUIProductItem>,
    private val storeId: String,
) : FlowCollector<Result<CartData, Error>> {
    override suspend fun emit(value: Result<CartData, Error>) {
        // This fires for failures too, so observers refresh the store even when the cart call
        // fails.
        viewModel._onPickupStoreUpdated.value = Unit
        viewModel.sendCartNotification(cartResult = value) {
            viewModel.changeToDralatixItems(productItems, storeId)
        }
        // Only a Success carries cart messages to show alongside the store-updated text.
        if (value is Success) {
            viewModel.triggerSwitchedProductMessage(
                value.value.cartMessages,
                viewModel.myBagUiMapperMessageProvider.getItemsSuccessfullyStoreUpdatedMessage()
            )
        }
    }
}
