/*
 * True if any cart product is a gift card; an empty list gives false.
 */
package mitaro

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

class GiftCardValidator {
    fun containsGiftCard(items: List<CartItem>) = items.any { it.product.isGiftCard }
}
