/*
 * Reports whether any cart item has a product flag whose display message contains the lowercase
 * text "backorder"; items whose flag list is null never match.
 */
package com.valvirex.velmedex.domain.extensions

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

private const val BACKORDER_SUBSTRING = "backorder"

fun isThereBackorderCartItem(cartItems: List<CartItem>): Boolean {
    return cartItems.any { cartItem ->
        cartItem.product.productFlags?.any { flag ->
            flag.displayMessages.any { displayMessage ->
                displayMessage.contains(BACKORDER_SUBSTRING)
            }
        } == true
    }
}
