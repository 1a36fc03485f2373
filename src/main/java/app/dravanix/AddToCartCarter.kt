/*
 * Forwards the SDK Carter add-current-product request to an app-supplied AddToCartHandler.
 */
package app.dravanix

import com.garnora.granifysdk.models.Carter

class AddToCartCarter(private val addToCartHandler: AddToCartHandler) : Carter {
    override fun addCurrentProductToCart() {
        addToCartHandler.addToCart()
    }
}
