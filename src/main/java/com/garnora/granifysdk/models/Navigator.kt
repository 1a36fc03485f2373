package com.garnora.granifysdk.models

/**
 * sku is nullable, so implementations must accept a product call with only productId.
 */
interface Navigator {
    /**
     * Called when needs to navigate to a specific product page
     */
    fun navigateToProduct(productId: String, sku: String?): Unit

    /**
     * Called when needs to navigate to the shopping cart
     */
    fun navigateToCart(): Unit
}
