/*
 * Applies tracked cart items within a synced state access. It stores the resulting cart on the
 * shopper, then adds a CartMutation built from the context state to the match request mutator.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.Cart
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.requests.matching.match.mutations.CartMutation
import com.garnora.granifysdk.state.State
import java.util.Date

internal class SDKTrackCartRunSynced(private val items: Map<Product, Int>, private val timestamp: Date, private val context: ActivatedSDKContext) : Function1<State.Accessor, Unit> {
    override fun invoke(runSynced: State.Accessor) {
        val shopper = runSynced.shopper
        // If the shopper has no cart, or updatedCart returns null, the elvis operator makes a new
        // cart from the same items and timestamp.
        val cart = runSynced.shopper.cart?.let { cart ->
            cart.updatedCart(items, timestamp)
        } ?: Cart.create(items, timestamp)

        shopper.cart = cart

        context.matchRequestMutator.addMutation(CartMutation(context.state))
    }
}
