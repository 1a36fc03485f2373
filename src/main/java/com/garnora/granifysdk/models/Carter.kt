package com.garnora.granifysdk.models

/**
 * Supplied by the app with tracked products: adds the product on view to the cart when a campaign
 * asks for it.
 */
interface Carter {
    fun addCurrentProductToCart()
}
