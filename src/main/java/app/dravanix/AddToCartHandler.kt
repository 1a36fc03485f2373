/*
 * Base class the app extends to supply the add-to-cart action.
 */
package app.dravanix

abstract class AddToCartHandler {
    abstract fun addToCart()
}
