/*
 * Returns true when any cart item's product has a flag whose display message contains the
 * lowercase text "backorder", matched case-sensitively; products with null flags count as having
 * none.
 */
package app.checkout.util

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

internal fun hasBackorderItem(cartItems: List<CartItem>): Boolean =
    cartItems.any { item ->
        item.product.productFlags?.any { flag ->
            flag.displayMessages.any { message -> message.contains("backorder") }
        } == true
    }
