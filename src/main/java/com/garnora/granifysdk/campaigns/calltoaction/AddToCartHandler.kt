/*
 * Reacts to add-to-cart call-to-action events by adding the current page's product to the cart.
 */
package com.garnora.granifysdk.campaigns.calltoaction

import com.garnora.granifysdk.helpers.AddToCartNotifier
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.state.State
import com.garnora.granifysdk.util.ThreadDispatcher

class AddToCartHandler(private val state: State) {

    init {
        ThreadDispatcher().runOnMain {
            AddToCartNotifier.subscribe {
                Logger.write({ "<init> handling CTA" }, Level.INFO)
                // Runs inside the state's sync block; nothing happens when there is no page or
                // carter.
                state.runSynced { page?.carter?.addCurrentProductToCart() }
            }
        }
    }
}
