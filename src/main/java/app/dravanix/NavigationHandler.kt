/*
 * Base class the app extends to open the cart or a product.
 */
package app.dravanix

abstract class NavigationHandler {
    abstract fun navigateToCart()

    abstract fun navigateToProduct(productId: String, sku: String?)
}
