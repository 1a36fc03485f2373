/*
 * When the shopper has a cart, passes an empty map to sdk.trackCart, throttled so that nothing
 * runs until 5000 ms (by default) after the cart's updatedAt.
 */
package com.garnora.granifysdk.listeners.handlers

import com.garnora.granifysdk.SDK
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import java.util.Date

internal class CartClearingForegroundedHandler(
    private val sdk: SDK,
    val processingDelayMilliseconds: Long = 5000
) :
    ThrottledForegroundedHandler(processingDelayMilliseconds) {
    override fun lastUpdated(): Date? {
        // A missing cart gives null, which lets the throttle pass, and processThrottled then finds
        // no cart and does nothing.
        return sdk.activatedSDKContext.state.runSynced { accessor ->
            accessor.shopper.cart?.updatedAt
        }
    }

    override fun processThrottled() {
        Logger.write({ "Processing lifecycle event: CartClearingForegroundedHandler" }, Level.DEBUG)

        sdk.activatedSDKContext.state.runSynced { accessor ->
            val cart = accessor.shopper.cart

            // The cart is read inside the same runSynced block that makes the trackCart call.
            if (cart != null) {
                sdk.trackCart(mapOf())
            }
        }
    }
}
