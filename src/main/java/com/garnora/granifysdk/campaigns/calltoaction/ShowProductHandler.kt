/*
 * Navigates to a product page whenever a show-product call-to-action event arrives.
 */
package com.garnora.granifysdk.campaigns.calltoaction

import com.garnora.granifysdk.helpers.ShowProductNotifier
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.Navigator
import com.garnora.granifysdk.util.ThreadDispatcher

class ShowProductHandler(var navigator: Navigator) {
    /**
     * Event payload: productId is always present, while sku may be null.
     */
    data class ResultParams(val productId: String, val sku: String?)

    init {
        ThreadDispatcher().runOnMain {
            ShowProductNotifier.subscribe { params ->
                Logger.write({ "<init> handling CTA" }, Level.INFO)
                // Uses the navigator held at event time, so a replaced navigator handles later
                // events.
                this.navigator.navigateToProduct(params.productId, params.sku)
            }
        }
    }
}
