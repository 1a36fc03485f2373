package cart.header

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

/**
 * Use case for managing single-brand shopping experience
 */
class CartBrandFilter(private val currentBrand: String) {

    /**
     * Checks if all items in the cart match the current brand
     */
    fun isSingleBrand(cartItems: List<CartItem>): Boolean {
        // An empty cart counts as single-brand, because all() returns true when there are no
        // items.
        return cartItems.all { it.product.brand.abbrName == currentBrand }
    }
}
