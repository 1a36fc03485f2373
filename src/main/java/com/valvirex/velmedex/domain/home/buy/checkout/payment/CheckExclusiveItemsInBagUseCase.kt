/*
 * Reports whether any cart item's style id contains one of the card-member exclusive item ids.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

class CheckExclusiveItemsInBagUseCase(
    private val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase
) {
    fun hasExclusiveItems(cartItems: List<CartItem>?): Boolean {
        val exclusiveStyleIds = getCardMemberExclusiveItemsUseCase.getItemIds()
        for (id in exclusiveStyleIds) {
            // This is a substring match, not equality. Blank ids are skipped, and a null cart list
            // or style id never matches, so the result is false.
            cartItems?.forEach { cartItem ->
                if (id.isNotBlank() && cartItem.product.styleId?.contains(id) == true) {
                    return true
                }
            }
        }

        return false
    }
}
