/*
 * Keeps the most recently supplied cart and, when the Beltato feature flag is on, passes that
 * cart's items and any review snippets to the tracking call. Callers must call updateCartData
 * before beltatoTrackCart, because with no stored cart, tracking does nothing.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.framework.beltato.BeltatoFeatureFlagsHelper
import com.valvirex.velmedex.support.beltato.BeltatoManager

class CartWithBeltatoUseCase(
    private val beltatoManager: BeltatoManager,
    private val beltatoTracking: BeltatoTracking,
    private val beltatoFeatureFlagsHelperImpl: BeltatoFeatureFlagsHelper
) {

    private var cartData: CartData? = null

    fun updateCartData(cartData: CartData) {
        this.cartData = cartData
    }

    fun beltatoTrackCart(reviewSnippetResultList: List<ReviewSnippetResult> = listOf()) {
        // The flag is read on every call, not cached, so a flag that turns off stops tracking on
        // the next call.
        if (!isBeltatoEnabled()) return
        cartData?.let { cart ->
            trackCartWithBeltato(cart, reviewSnippetResultList)
        }
    }

    private fun isBeltatoEnabled() = beltatoFeatureFlagsHelperImpl.isBeltatoEnabled()

    private fun trackCartWithBeltato(cart: CartData, reviewSnippetResultList: List<ReviewSnippetResult>) {
        beltatoTracking.trackCart(beltatoManager, cart.cartItems, reviewSnippetResultList)
    }
}
