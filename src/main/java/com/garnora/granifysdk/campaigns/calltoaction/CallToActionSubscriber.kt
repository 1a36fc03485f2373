/*
 * Creates the three call-to-action handlers for cart, product and add-to-cart events, and lets
 * callers swap the navigator later.
 */
package com.garnora.granifysdk.campaigns.calltoaction

import com.garnora.granifysdk.models.Navigator
import com.garnora.granifysdk.state.State

class CallToActionSubscriber(
    navigator: Navigator,
    state: State,
) {
    private val showCartHandler: ShowCartHandler
    private val showProductHandler: ShowProductHandler
    private val addToCartHandler: AddToCartHandler

    init {
        showCartHandler = ShowCartHandler(navigator)
        showProductHandler = ShowProductHandler(navigator)
        addToCartHandler = AddToCartHandler(state)
    }

    /**
     * Only the cart and product handlers take a navigator; the add-to-cart handler keeps the state
     * given at construction.
     */
    fun updateNavigator(navigator: Navigator) {
        showCartHandler.navigator = navigator
        showProductHandler.navigator = navigator
    }
}
