/*
 * Adapts an optional NavigatorHandler to the Beltato SDK's Navigator interface, forwarding cart
 * and product navigation requests with their arguments unchanged.
 */
package com.valvirex.velmedex.support.beltato

import com.garnora.granifysdk.models.Navigator

class NavigatorImpl(private val handler: NavigatorHandler?) : Navigator {
    /**
     * This method should navigate to the product specified by productId and sku. The
     * product will then display in Beltato where the shopper can perform any action they deem
     * to be necessary.
     */
    override fun navigateToProduct(productId: String, sku: String?) {
        // With a null handler both requests are silently dropped; sku is passed on even when null.
        handler?.navigateToProduct(
            productId,
            sku
        )
    }

    /**
     * This method should navigate to the shopping cart present in your app. The shopping cart
     * will then display in Beltato where the shopper can perform any action they deem to be
     * necessary.
     */
    override fun navigateToCart() {
        handler?.navigateToCart()
    }
}
