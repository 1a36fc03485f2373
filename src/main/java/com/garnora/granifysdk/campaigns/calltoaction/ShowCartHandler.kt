/*
 * Navigates to the cart whenever a show-cart call-to-action event arrives.
 */
package com.garnora.granifysdk.campaigns.calltoaction

import com.garnora.granifysdk.helpers.ShowCartNotifier
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.Navigator
import com.garnora.granifysdk.util.ThreadDispatcher

class ShowCartHandler(var navigator: Navigator) {
    init {
        ThreadDispatcher().runOnMain {
            ShowCartNotifier.subscribe {
                Logger.write({ "<init> handling CTA" }, Level.INFO)
                // Reads the mutable property at event time, so a navigator set through
                // updateNavigator handles later events.
                this.navigator.navigateToCart()
            }
        }
    }
}
