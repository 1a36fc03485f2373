/*
 * Implements the SDK Navigator by forwarding to an optional NavigationHandler; with a null
 * handler, every call does nothing.
 */
package app.dravanix

import com.garnora.granifysdk.models.Navigator

class NavigationAdapter(private val handler: NavigationHandler?) : Navigator {
    override fun navigateToCart() {
        handler?.navigateToCart()
    }

    override fun navigateToProduct(productId: String, sku: String?) {
        handler?.navigateToProduct(productId, sku)
    }
}
