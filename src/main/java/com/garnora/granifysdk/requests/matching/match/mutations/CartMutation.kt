/*
 * Copies the shopper's cart from shared state once, when constructed. Later it writes that cart
 * into a match request model twice: as the full cart contents, and as the list of the items'
 * products in the site-state data.
 */
package com.garnora.granifysdk.requests.matching.match.mutations

import com.garnora.granifysdk.models.Cart
import com.garnora.granifysdk.models.CartItemInfo
import com.garnora.granifysdk.mutators.ModelMutation
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import com.garnora.granifysdk.state.State
import java.util.Date

class CartMutation(val state: State) : ModelMutation<MatchRequestModel> {

    lateinit var cart: Cart

    init {
        state.runSynced {
            // Fall back to an empty cart when the shopper has none yet
            this@CartMutation.cart = shopper.cart ?: Cart.create(mapOf(), Date())
        }
    }

    /**
     * Uses the cart captured in init, so state changes made after construction are not seen here.
     */
    override fun mutate(model: MatchRequestModel) {
        model.cartContents = cart
        model.withSiteStateData { ssd ->
            ssd.cartItemInfo = CartItemInfo(cart.items.map { it.product })
        }
    }
}
