/*
 * Declares cart loading and add-to-cart operations; image URL and item name default to empty.
 */
package presentation.shared

import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody

interface CartActions : CartNotifier {

    fun getCartInfo(fromBag: Boolean = false)

    fun addToCart(addToCartBody: AddToCartBody, itemBrand: String?, imageUrl: String = "", itemName: String = "")
}
