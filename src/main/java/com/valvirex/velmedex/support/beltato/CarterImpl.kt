/*
 * Adapts an AddToCartHandler to the Beltato SDK's Carter interface, forwarding each add-to-cart
 * request unchanged.
 */
package com.valvirex.velmedex.support.beltato

import com.garnora.granifysdk.models.Carter

class CarterImpl(private val addToCartHandler: AddToCartHandler) : Carter {
    /**
     * This should call add current product to cart logic that will occur.
     */
    override fun addCurrentProductToCart() {
        addToCartHandler.addToCart()
    }
}
