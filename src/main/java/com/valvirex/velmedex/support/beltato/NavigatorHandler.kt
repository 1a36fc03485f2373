/*
 * App-side navigation callbacks that NavigatorImpl calls for Beltato; sku may be null.
 */
package com.valvirex.velmedex.support.beltato

abstract class NavigatorHandler {
    abstract fun navigateToCart()
    abstract fun navigateToProduct(productId: String, sku: String?)
}
