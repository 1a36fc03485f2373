/*
 * App-side callback that CarterImpl invokes when Beltato asks to add the current product.
 */
package com.valvirex.velmedex.support.beltato

abstract  class AddToCartHandler {
    abstract fun addToCart()
}
