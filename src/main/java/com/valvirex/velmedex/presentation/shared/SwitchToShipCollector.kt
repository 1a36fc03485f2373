/*
 * Handles each cart result from switching a bag item to shipping. The view model processes the
 * result with a retry that repeats switchToShip using the same item and flag. On success it emits
 * PromoCodeRemoved and turns the returned cart messages, together with a switch-to-ship text built
 * from the item name, into an info banner.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import app.result.AuthError
import app.result.Result
import app.result.Success

internal class SwitchToShipCollector(
    private val model: BagViewModel, private val item: MyBagUIModel.MyBagUIProductItem, private val flag: Boolean
) {
    suspend fun handleShipCartResult(cartResult: Result<CartData, AuthError>) {
        model.processResult(
            result = cartResult,
            doOnRetry = SwitchToShipUpdate(model, item, flag)
        )

        // Failures get only the processResult handling above. No bag action or banner follows.
        if (cartResult is Success) {
            model._bagActions.value = BagEvent.PromoCodeRemoved

            // toString() turns the provider's message into the plain String that the use case
            // expects.
            val cartMessageUi = model.getCartMessagesUseCase.invoke(
                cartResult.value.cartMessages, model.myBagUiMapperMessageProvider.switchToShipMessage(item.name).toString()
            )

            model.showInfoBannerFor(cartMessageUi.message, type = cartMessageUi.type)

            // Only the exact string "info" leads to rebuilding the bag UI contents from the new
            // cart data.
            if (cartMessageUi.type == "info") {
                val scoringUiState = model.buildMyBagUiContents(cartResult.value)

                val itemsChanged = scoringUiState.myBagItems.filterIsInstance<MyBagUIModel.MyBagNorthStarShippingItem>()
            }
        }
    }
}
