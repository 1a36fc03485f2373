/*
 * True when any cart item's product is a gift card; an empty list gives false.
 */
package com.valvirex.velmedex.domain.home.buy.afterpay

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

class ValidateGiftCardUseCase {

    fun hasGiftCardProduct(items: List<CartItem>): Boolean {
        return items.any { item ->
            item.product.isGiftCard
        }
    }
}
